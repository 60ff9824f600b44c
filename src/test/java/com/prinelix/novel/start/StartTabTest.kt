/*
 * Runs StartRun's start with launcher.open set to tab:library, so the walk signs in and selects
 * the listening tab; the finally block always clears the property, even when the run fails.
 */
package com.prinelix.novel.start

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's `tab:` start, in a JVM of its own as the Launcher runs it: the first start there,
 * with no earlier test's app work (StartTest signs a reader in and out) still running.
 */
@RunWith(AppTestRunner::class)
class StartTabTest {

    @Test
    fun theStartsTabArgumentSignsInOnTheWallAndOpensTheTab() {
        System.setProperty("launcher.open", "tab:library")
        try {
            StartRun().start()
        } finally {
            System.clearProperty("launcher.open")
        }
    }
}
