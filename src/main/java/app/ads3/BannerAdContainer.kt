/*
 * Shows a banner ad in a full-width column and reveals it only after the ad reports it has loaded.
 * The ad is requested once through BannerAdUtil.loadAd, and its onAdLoaded callback sets a
 * remembered flag. AnimatedContent switches on that flag and, when it is true, hosts the ad view
 * in a FrameLayout through AndroidView. Errors while attaching the view are printed and sent to
 * Crashlytics instead of being thrown.
 */
package app.ads3

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.prinelix.novel.app.ads.model.AdPlacements
import com.prinelix.novel.app.ads.model.ExternalAdModel

import novel.design.AppTheme

@Composable
fun BannerAdContainer(
    modifier: Modifier = Modifier,
    bannerAdUtil: BannerAdUtil,
    externalAdModel: ExternalAdModel,
    adPlacements: AdPlacements
) {
    // Starts false, so only the background column shows until the load callback sets it; writing
    // this state recomposes and runs the animated switch.
    var isAdLoaded by remember {
        mutableStateOf(false)
    }

    // remember with no keys calls loadAd only on the first composition, so recompositions never
    // request another ad. The result is null when the factory does not produce an AdContainerView,
    // and update then attaches nothing.
    val adView by remember {
        mutableStateOf(
            bannerAdUtil.loadAd(
                externalAdModel = externalAdModel,
                adPlacements = adPlacements,
                onAdLoaded = {
                    isAdLoaded = true
                }
            )
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background),
    ) {
        AnimatedContent(
            targetState = isAdLoaded,
            label = ""
        ) { targetIsAdLoaded ->
            if (targetIsAdLoaded) {
                // The factory builds only an empty FrameLayout; the ad view is attached in update,
                // which runs after the factory and again when state it reads changes.
                AndroidView(
                    factory = {
                        FrameLayout(it).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.horizontalPadding,
                            vertical = AppTheme.dimensions.verticalPadding
                        ),
                    update = {
                        runCatching {
                            // Old children are cleared first because update can run again on the
                            // same frame. addView throws if adView still has another parent, for
                            // example a frame left from an earlier AnimatedContent pass;
                            // runCatching logs that instead of crashing.
                            adView?.let { adView ->
                                if (it.childCount != 0) {
                                    it.removeAllViews()
                                }
                                it.addView(adView)
                            }
                        }.onFailure {
                            it.printStackTrace()
                            // Records the failure as a non-fatal report and carries on without the
                            // ad.
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    }
                )
            }
        }
    }
}
