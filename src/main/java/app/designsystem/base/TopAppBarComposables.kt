/*
 * Holds four reusable composable lambdas that draw nothing, for the navigation icon and actions
 * slots of a top app bar and of a center-aligned top app bar. Each property wraps a private render
 * function through composableLambdaInstance with a fixed integer key. The same key is passed to
 * traceEventStart inside the matching function. Each render function either skips its group or
 * opens and closes a trace section with nothing drawn between, so the slot stays empty.
 */
package app.designsystem.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable lambda singletons used by the top app bar.
 */
internal object TopAppBarComposables {
    /**
     * The two-argument form (composer, changed) fits a slot with no receiver, and the false flag
     * passed to composableLambdaInstance leaves the lambda untracked.
     */
    val topAppBarEmptyNavigationIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1652586489,
        false
    ) { composer: Composer, changed: Int ->
        renderTopAppBarEmptyNavigationIcon(composer, changed)
    }

    /**
     * Takes a RowScope receiver, as an actions slot does, and passes it through to the render
     * function, which never reads it.
     */
    val topAppBarEmptyActions: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        -809725591,
        false
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
        renderTopAppBarEmptyActions(rowScope, composer, changed)
    }

    val centerAlignedTopAppBarEmptyNavigationIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1441354154,
        false
    ) { composer: Composer, changed: Int ->
        renderCenterAlignedTopAppBarEmptyNavigationIcon(composer, changed)
    }

    val centerAlignedTopAppBarEmptyActions: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        -1312155768,
        false
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
        renderCenterAlignedTopAppBarEmptyActions(rowScope, composer, changed)
    }

    // The body is skipped only when the changed bits report no change and the composer is skipping.
    private fun renderTopAppBarEmptyNavigationIcon(composer: Composer?, changed: Int) {
        // For example, changed = 2 gives 2 and 3 = 2, so a skipping composer jumps to the group
        // end, while changed = 0, 1 or 3 always runs the body.
        if ((changed and 3 != 2 || !composer!!.skipping)) {
            if (isTraceInProgress()) {
                // Start and end each have their own isTraceInProgress check and nothing is drawn
                // between them, so the body emits no UI in either case.
                traceEventStart(
                    -1652586489,
                    changed,
                    -1,
                    "com.example.reader.designSystem.base.ComposableSingletons\$TopAppBarKt.lambda\$-1652586489.<anonymous> (TopAppBar.kt:18)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Calling skipToGroupEnd keeps the composer's position consistent when the body is not
            // run.
            composer.skipToGroupEnd()
        }
    }

    private fun renderTopAppBarEmptyActions(
        rowScope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        // Mask 17 tests bits 0 and 4 rather than the low two bits, so changed = 16 may skip, while
        // 17 or 0 always runs the body.
        if ((changed and 17 != 16 || !composer!!.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -809725591,
                    changed,
                    -1,
                    "com.example.reader.designSystem.base.ComposableSingletons\$TopAppBarKt.lambda\$-809725591.<anonymous> (TopAppBar.kt:19)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Uses the same skip rule and empty body as renderTopAppBarEmptyNavigationIcon, and differs
     * only in its key.
     */
    private fun renderCenterAlignedTopAppBarEmptyNavigationIcon(composer: Composer?, changed: Int) {
        if ((changed and 3 != 2 || !composer!!.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1441354154,
                    changed,
                    -1,
                    "com.example.reader.designSystem.base.ComposableSingletons\$TopAppBarKt.lambda\$1441354154.<anonymous> (TopAppBar.kt:38)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderCenterAlignedTopAppBarEmptyActions(
        rowScope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        // Mirrors renderTopAppBarEmptyActions, including the 17 and 16 mask test, under its own
        // key.
        if ((changed and 17 != 16 || !composer!!.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1312155768,
                    changed,
                    -1,
                    "com.example.reader.designSystem.base.ComposableSingletons\$TopAppBarKt.lambda\$-1312155768.<anonymous> (TopAppBar.kt:39)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when changed and 17 equals 16 and the composer is skipping.
            composer.skipToGroupEnd()
        }
    }
}
