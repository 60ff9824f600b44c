/*
 * Holds two cached composable lambdas for the folio screen. The header draws the interstitial ad
 * loading screen, and the footer passes that header lambda as the content of NovelsTheme, so
 * invoking the footer draws the loading screen inside the theme. Both are built once in static
 * initializers and shared through the singleton instance, which exposes only the footer. Each body
 * runs or skips based on its change flags and adds trace markers only while a trace is in
 * progress.
 */
package app.gallelio.compose;

import app.ui.adloading.InterstitialAdLoadingScreenKt;

import novel.design.NovelsThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FolioComposableSingletons {
    public static final FolioComposableSingletons instance = new FolioComposableSingletons();
    private static Function2 headerLambda = ComposableLambdaKt.composableLambdaInstance(-1656128958, false, (Function2) (composer, changed) -> headerContent((Composer) composer, (int) changed));
    private static Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(-109703013, false, (Function2) (composer, changed) -> footerContent((Composer) composer, (int) changed));

    private static final Unit headerContent(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 while the composer is
        // skipping. For example, $changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the
        // group end instead.
        if ((($changed & 3) != 2 ? 1: 0) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1656128958, $changed, -1, "com.prinelix.novel.app.gallelio.ui.activity.ComposableSingletons$FolioActivityKt.lambda$-1656128958.<anonymous> (FolioActivity.kt:2362)");
            }
            InterstitialAdLoadingScreenKt.InterstitialAdLoadingScreen(null, $composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit footerContent(Composer $composer, int $changed) {
        if ((($changed & 3) != 2 ? 1: 0) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-109703013, $changed, -1, "com.prinelix.novel.app.gallelio.ui.activity.ComposableSingletons$FolioActivityKt.lambda$-109703013.<anonymous> (FolioActivity.kt:2362)");
            }
            // Reuses the cached headerLambda instance as the theme's content on every composition.
            NovelsThemeKt.NovelsTheme(headerLambda, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    public final Function2 getFooterLambda() {
        return footerLambda;
    }
}
