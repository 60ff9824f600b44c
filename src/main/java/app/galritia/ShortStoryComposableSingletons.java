/*
 * Caches one composable lambda that draws a back-button image tinted with the design system's icon
 * tint. It is built once in a static initializer and exposed through getBackButtonLambda on the
 * singleton instance. The body skips when the composer is skipping and the low two bits of
 * $changed equal 2; otherwise it draws, with trace markers around the work only while tracing is
 * on.
 */
package app.galritia;

import com.prinelix.novel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.designsystem.base.ComposeForms;

public final class ShortStoryComposableSingletons {
    public static final ShortStoryComposableSingletons instance = new ShortStoryComposableSingletons();
    private static Function2 backButtonLambda = ComposableLambdaKt.composableLambdaInstance(2139024594, false, (Function2) (composer, changed) -> backButtonContent((Composer) composer, (int) changed));

    private static final Unit backButtonContent(Composer $composer, int $changed) {
        if ((($changed & 3) != 2 ? 1: 0) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2139024594, $changed, -1, "com.prinelix.novel.app.ui.compose.screens.features.galriTia.ComposableSingletons$ShortStoryListScreenKt.lambda$2139024594.<anonymous> (ShortStoryListScreen.kt:92)");
            }
            // Resolves the painter from the drawable resource on each composition, and gives the
            // image an empty content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.back_btn, $composer, 0), "", null, null, null, 0.0f, ComposeForms.tint(ComposeForms.iconTint()), $composer, 1572912, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    public final Function2 getBackButtonLambda() {
        return backButtonLambda;
    }
}
