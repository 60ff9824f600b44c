/*
 * Wraps the Material 3 RadioButton as a restartable composable that fills in defaults for the
 * modifier, onClick, enabled, colors and interaction source. It first builds a dirty mask with two
 * bits per parameter, taken either from the caller's changed flags or from the composer's own
 * comparison of each argument. It skips the whole body when every parameter is unchanged and the
 * composer allows skipping. Otherwise it resolves defaults and calls RadioButton with the flags
 * moved into that function's parameter order. It then registers radioButtonRestart so a later
 * recomposition replays the call with the resolved values.
 */
package app.designsystem.base;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.RadioButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class NovelRadioButtonKt {
    public static final void NovelRadioButton(Modifier modifier, boolean checked, Function0 onClick, boolean enabled,
            RadioButtonColors colors, MutableInteractionSource interactionSource, Composer composer, int changed,
            int defaults) {
        // Per-parameter change flags, as used by the composition runtime
        int dirty = changed;
        Composer restartGroup = composer.startRestartGroup(908635049);
        // Bits of defaults mark omitted arguments: 1 is modifier, 4 is onClick, 8 is enabled, 0x10
        // is colors and 0x20 is the interaction source. checked has no default bit.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both of its slot bits set directly, so changed() is never
            // called for it.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // When the caller gave no flag for modifier, the composer decides: 4 means the value
            // differs from the last composition, and 2 means it is the same.
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changed(checked) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            currentOnClick = onClick;
        } else if ((changed & 0x180) == 0) {
            currentOnClick = onClick;
            dirty |= restartGroup.changedInstance(onClick) ? 256 : 128;
        } else {
            currentOnClick = onClick;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changed(enabled) ? 2048 : 1024;
        }
        RadioButtonColors currentColors;
        if ((changed & 0x6000) == 0) {
            int colorsFlag;
            if ((defaults & 0x10) == 0) {
                currentColors = colors;
                if (restartGroup.changed(colors)) {
                    colorsFlag = 16384;
                } else {
                    colorsFlag = 8192;
                }
            } else {
                currentColors = colors;
                colorsFlag = 8192;
            }
            dirty |= colorsFlag;
        } else {
            currentColors = colors;
        }
        int sourceDefault = defaults & 0x20;
        MutableInteractionSource currentSource;
        if (sourceDefault != 0) {
            dirty |= 0x30000;
            currentSource = interactionSource;
        } else if ((0x30000 & changed) == 0) {
            currentSource = interactionSource;
            dirty |= restartGroup.changed(interactionSource) ? 131072 : 65536;
        } else {
            currentSource = interactionSource;
        }
        // The mask takes bit 0 and the lower bit of each parameter's slot, and 74898 is that mask
        // without bit 0. The test therefore passes only when bit 0 is clear and every slot reads
        // unchanged or defaulted. Example: all same gives 2+16+128+1024+8192+65536 = 74898, so the
        // call is skipped while the composer is skipping.
        if ((0x12493 & dirty) == 74898 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            restartGroup.startDefaults();
            // When bit 0 is set and the stored defaults are still valid, the default expressions
            // are skipped and the arguments are used as passed. The colors slot is still cleared
            // if colors was defaulted.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                // A defaulted onClick becomes null, enabled becomes true, and colors come from
                // RadioButtonDefaults with the colors slot cleared.
                if (onClickDefault != 0) {
                    currentOnClick = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x10) != 0) {
                    currentColors = RadioButtonDefaults.INSTANCE.colors(restartGroup, RadioButtonDefaults.$stable);
                    dirty &= ~0xe000;
                }
                if (sourceDefault != 0) {
                    // The default interaction source is remembered inside a replace group, so
                    // later compositions get the same MutableInteractionSource instead of a new
                    // one.
                    restartGroup.startReplaceGroup(1849434622);
                    Object remembered = restartGroup.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        restartGroup.updateRememberedValue(remembered);
                    }
                    currentSource = (MutableInteractionSource) remembered;
                    restartGroup.endReplaceGroup();
                }
            }
            restartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(908635049, dirty, -1, "com.prinelix.novel.designSystem.base.NovelRadioButton (RadioButton.kt:18)");
            }
            // The flags are reordered for RadioButton. checked (bits 4-5) and onClick (bits 7-8)
            // shift right by 3 into its first two slots, and modifier (bits 1-2) shifts left by 6
            // into its third slot. enabled, colors and source keep their positions.
            RadioButtonKt.RadioButton(checked, currentOnClick, currentModifier, enabled, currentColors, currentSource,
                    restartGroup, dirty >> 3 & 0x7e | dirty << 6 & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();
        // The restart lambda captures the resolved values together with the caller's original
        // changed and defaults, so a replay with bit 0 set can skip re-resolving the defaults.
        if (updateScope != null) {
            Modifier finalModifier = currentModifier;
            Function0 finalOnClick = currentOnClick;
            boolean finalEnabled = enabled;
            RadioButtonColors finalColors = currentColors;
            MutableInteractionSource finalSource = currentSource;
            updateScope.updateScope((scopeComposer, scopeChanged) -> radioButtonRestart(finalModifier, checked,
                    finalOnClick, finalEnabled, finalColors, finalSource, changed, defaults, (Composer) scopeComposer,
                    (int) scopeChanged));
        }
    }

    // Re-runs the radio button when its scope is recomposed
    private static final Unit radioButtonRestart(Modifier modifier, boolean checked, Function0 onClick,
            boolean enabled, RadioButtonColors colors, MutableInteractionSource interactionSource, int changed,
            int defaults, Composer composer, int scopeChanged) {
        // Bit 0 is set on the original flags to mark a restart, and scopeChanged is not read.
        NovelRadioButton(modifier, checked, onClick, enabled, colors, interactionSource, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
