/*
 * Provides two restartable composables that place an empty Spacer of a given width or height. Each
 * one computes a dirty flag for its single float argument and skips when that value is unchanged
 * and the composer allows skipping. Otherwise it emits a Spacer sized through ComposeForms on a
 * bare Modifier. Both register a restart lambda that calls the same function again with the
 * original flags plus bit 0.
 */
package app.designsystem.base;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SpacerKt;

public abstract class SpacersKt {
    public static final void HorizontalSpacer(float width, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(-2053080217);
        int dirty;
        // With no caller flag for width, the composer decides: 4 if the value differs from the
        // last composition, 2 if it is the same. Example: an unchanged width gives low bits 2, and
        // 2 & 3 = 2, so the body is skipped.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2053080217, dirty, -1, "com.prinelix.novel.designSystem.base.HorizontalSpacer (Spacers.kt:13)");
            }
            // Spacer receives 0 as its changed flags, so it does its own comparison of the
            // modifier.
            SpacerKt.Spacer(ComposeForms.width(Modifier.Companion, width), restartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();
        // Only a non-null scope gets a restart lambda, which captures width and the caller's
        // original flags.
        if (updateScope != null) {
            updateScope.updateScope((scopeComposer, scopeChanged) -> horizontalSpacerRestart(width, changed,
                    (Composer) scopeComposer, (int) scopeChanged));
        }
    }

    // Re-runs the horizontal spacer when its scope is recomposed
    private static final Unit horizontalSpacerRestart(float width, int changed, Composer composer, int scopeChanged) {
        // Bit 0 marks the replay as a restart, and scopeChanged is ignored.
        HorizontalSpacer(width, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Works like HorizontalSpacer, but with its own group key, height in place of width, and
     * ComposeForms.height on the modifier.
     */
    public static final void VerticalSpacer(float height, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(-1466250155);
        int dirty;
        // Same rule as in HorizontalSpacer: 4 means height changed, 2 means it did not, and low
        // bits of 2 let the call skip.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(height) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1466250155, dirty, -1, "com.prinelix.novel.designSystem.base.VerticalSpacer (Spacers.kt:10)");
            }
            SpacerKt.Spacer(ComposeForms.height(Modifier.Companion, height), restartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((scopeComposer, scopeChanged) -> verticalSpacerRestart(height, changed,
                    (Composer) scopeComposer, (int) scopeChanged));
        }
    }

    // Re-runs the vertical spacer when its scope is recomposed
    private static final Unit verticalSpacerRestart(float height, int changed, Composer composer, int scopeChanged) {
        // Bit 0 marks the replay as a restart, and scopeChanged is ignored.
        VerticalSpacer(height, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
