/*
 * Two composables, one for a center-aligned top app bar and one for a plain top app bar, with the
 * same parameters and the same flow. Each one opens a restart group and builds a dirty bitmask of
 * which arguments changed. If nothing changed and the composer allows it, the body is skipped.
 * Otherwise it fills in defaults for any parameters the caller left out and hands everything to
 * the matching AppBarCalls bar. It then registers a restart lambda that captures the resolved
 * values, so a later recomposition runs again with the same inputs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package js

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.designsystem.base.TopAppBarComposables

// Each parameter owns three bits of the "changed" flags and one bit of "defaults";
// a set default bit means the caller left that parameter out.
fun NovelCenterAlignedTopAppBar(
    title: Function2<Composer, Int, Unit>,
    modifier: Modifier?,
    navigationIcon: Function2<Composer, Int, Any?>?,
    actions: Function3<RowScope, Composer, Int, Any?>?,
    windowInsets: WindowInsets?,
    colors: TopAppBarColors?,
    scrollBehavior: TopAppBarScrollBehavior?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The restart group opened here must be closed by endRestartGroup below on both the skip path
    // and the compose path, because the returned scope is what makes recomposition possible.
    val restartComposer = composer.startRestartGroup(1126591791)
    // Title owns bits 1–2 (mask 6): 2 means unchanged and 4 means changed. The composer is asked
    // only when the caller's changed flags say nothing about title, so a parent that already knows
    // the answer saves the comparison.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(title)) 4 else 2) or changed
    } else {
        changed
    }
    // Defaults bit 2 marks modifier as left out. A left-out modifier is always resolved to the
    // same Modifier object, so its pair is set to 0x30 (both bits), which counts as unchanged for
    // the skip test.
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    val navigationIconDefault = defaults and 4
    var currentNavigationIcon = navigationIcon
    if (navigationIconDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(navigationIcon)) 256 else 128
    }
    val actionsDefault = defaults and 8
    var currentActions = actions
    if (actionsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(actions)) 2048 else 1024
    }
    var currentWindowInsets = windowInsets
    if ((changed and 0x6000) == 0) {
        // Insets and colors are not marked 0x6000 or 0x30000 when defaulted. Their defaults are
        // read from the composer, so a defaulted value reports 8192 or 65536 here, and the bits
        // are cleared again once the real default has been computed.
        dirty = dirty or if ((defaults and 0x10) == 0 && restartComposer.changed(windowInsets)) 16384 else 8192
    }
    var currentColors = colors
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if ((defaults and 0x20) == 0 && restartComposer.changed(colors)) 131072 else 65536
    }
    val scrollBehaviorDefault = defaults and 0x40
    var currentScrollBehavior = scrollBehavior
    if (scrollBehaviorDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (restartComposer.changed(scrollBehavior)) 1048576 else 524288
    }
    // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the low "unchanged" bit of all seven
    // parameter groups. The mask 0x92493 also includes bit 0, which must be clear, so the body is
    // skipped only when every argument is unchanged and no forced restart is pending.
    if ((dirty and 0x92493) == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Default expressions are computed between startDefaults and endDefaults so the composer
        // can reuse them when they have not been invalidated.
        restartComposer.startDefaults()
        // Bit 0 of changed is set by the restart lambda below. In that case the values captured at
        // the earlier run are already resolved, so the defaults group is skipped rather than
        // computed again.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                // Clears the insets group so the value does not count as known-unchanged when it
                // is passed on.
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (navigationIconDefault != 0) {
                currentNavigationIcon = TopAppBarComposables.centerAlignedTopAppBarEmptyNavigationIcon
            }
            if (actionsDefault != 0) {
                currentActions = TopAppBarComposables.centerAlignedTopAppBarEmptyActions
            }
            if ((defaults and 0x10) != 0) {
                // The default insets come from the composer, so they are resolved inside the
                // restart group after startDefaults() and before endDefaults().
                currentWindowInsets = AppBarCalls.windowInsets(restartComposer, AppBarCalls.STABLE)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                // The centered bar uses the centerAlignedTopAppBarColors default; the plain bar below
                // builds its colors with topAppBarColors instead.
                currentColors = AppBarCalls.centerAlignedColors(restartComposer, AppBarCalls.STABLE)
                dirty = dirty and 0x70000.inv()
            }
            if (scrollBehaviorDefault != 0) {
                // A left-out scroll behavior is null, so the bar receives no scroll behavior.
                currentScrollBehavior = null
            }
        }
        // endDefaults must follow startDefaults on both branches, or the composer's group
        // structure would not line up.
        restartComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(
                1126591791, dirty, -1,
                "com.prinelix.novel.designSystem.base.NovelCenterAlignedTopAppBar (TopAppBar.kt:43)"
            )
        }
        // 0x3ffffe keeps bits 1–21, the seven three-bit groups, and drops bit 0. The
        // forced-restart marker therefore applies only to this call and is not passed down. The
        // trailing 0 reports no left-out parameters, because every value has been resolved by this
        // point.
        AppBarCalls.centerAligned(
            title, currentModifier, currentNavigationIcon, currentActions, currentWindowInsets,
            currentColors, currentScrollBehavior, restartComposer, dirty and 0x3ffffe, 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup returns null when nothing was read that could trigger a restart. In that
    // case no lambda is registered.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The lambda captures the resolved values rather than the raw parameters. On restart it
        // calls this function again with those values and with bit 0 set in changed, and it passes
        // defaults through unchanged.
        val finalModifier = currentModifier
        val finalNavigationIcon = currentNavigationIcon
        val finalActions = currentActions
        val finalWindowInsets = currentWindowInsets
        val finalColors = currentColors
        val finalScrollBehavior = currentScrollBehavior
        scope.updateScope { nextComposer: Composer, _: Int ->
            NovelCenterAlignedTopAppBar(
                title, finalModifier, finalNavigationIcon, finalActions, finalWindowInsets,
                finalColors, finalScrollBehavior, nextComposer, AppBarCalls.updateChangedFlags(changed or 1), defaults
            )
            Unit
        }
    }
}

/**
 * Same flow and bit layout as the center-aligned bar. The difference is its empty icon and empty
 * actions defaults, its colors default, and its call to AppBarCalls.topAppBar.
 */
fun NovelTopAppBar(
    title: Function2<Composer, Int, Unit>,
    modifier: Modifier?,
    navigationIcon: Function2<Composer, Int, Any?>?,
    actions: Function3<RowScope, Composer, Int, Any?>?,
    windowInsets: WindowInsets?,
    colors: TopAppBarColors?,
    scrollBehavior: TopAppBarScrollBehavior?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(1147344994)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(title)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    val navigationIconDefault = defaults and 4
    var currentNavigationIcon = navigationIcon
    if (navigationIconDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(navigationIcon)) 256 else 128
    }
    val actionsDefault = defaults and 8
    var currentActions = actions
    if (actionsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(actions)) 2048 else 1024
    }
    var currentWindowInsets = windowInsets
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if ((defaults and 0x10) == 0 && restartComposer.changed(windowInsets)) 16384 else 8192
    }
    var currentColors = colors
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if ((defaults and 0x20) == 0 && restartComposer.changed(colors)) 131072 else 65536
    }
    val scrollBehaviorDefault = defaults and 0x40
    var currentScrollBehavior = scrollBehavior
    if (scrollBehaviorDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (restartComposer.changed(scrollBehavior)) 1048576 else 524288
    }
    // The same skip test as in the centered bar: it passes only when all seven "unchanged" bits
    // are set and bit 0 is clear.
    if ((dirty and 0x92493) == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            // When modifier was passed in, it keeps the caller's value.
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            if (navigationIconDefault != 0) {
                currentNavigationIcon = TopAppBarComposables.topAppBarEmptyNavigationIcon
            }
            if (actionsDefault != 0) {
                currentActions = TopAppBarComposables.topAppBarEmptyActions
            }
            if ((defaults and 0x10) != 0) {
                // The default insets are read from the composer inside the defaults group, just as
                // in the centered bar.
                currentWindowInsets = AppBarCalls.windowInsets(restartComposer, AppBarCalls.STABLE)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                currentColors = AppBarCalls.colors(restartComposer, AppBarCalls.STABLE)
                dirty = dirty and 0x70000.inv()
            }
            // Reads the scrollBehavior parameter directly. On the restart path it is the captured
            // value, so the result matches currentScrollBehavior.
            currentScrollBehavior = if (scrollBehaviorDefault != 0) null else scrollBehavior
        }
        restartComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(1147344994, dirty, -1, "com.prinelix.novel.designSystem.base.NovelTopAppBar (TopAppBar.kt:23)")
        }
        AppBarCalls.topAppBar(
            title, currentModifier, currentNavigationIcon, currentActions, currentWindowInsets,
            currentColors, currentScrollBehavior, restartComposer, dirty and 0x3ffffe, 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalNavigationIcon = currentNavigationIcon
        val finalActions = currentActions
        val finalWindowInsets = currentWindowInsets
        val finalColors = currentColors
        val finalScrollBehavior = currentScrollBehavior
        // As above, the restart lambda re-enters with bit 0 set so that the restart reuses the
        // captured values and does not compute the defaults again.
        scope.updateScope { nextComposer: Composer, _: Int ->
            NovelTopAppBar(
                title, finalModifier, finalNavigationIcon, finalActions, finalWindowInsets,
                finalColors, finalScrollBehavior, nextComposer, AppBarCalls.updateChangedFlags(changed or 1), defaults
            )
            Unit
        }
    }
}
