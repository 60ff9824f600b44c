/*
 * Shows a bottom sheet that renders AdStreakCancelledComposable with a title, a coin balance and a
 * call-to-action label, and closes on any dismiss or back press. The nested Args class packs those
 * values plus a rewarded-coin total into a fragment bundle and adds the popup under a fixed tag.
 * onCreate unpacks the same keys before Content reads them. On creation the popup also injects its
 * view-model factory, gets an OfferWallViewModel and reports the rewarded-coin total through
 * trackPosition.
 */
package app.ads.container

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.ads.streak.AdStreakCancelledComposable
import app.util.BundleComparison
import app.util.NumberUtils
import app.viewmodel.ViewModelFactory
import sheets.ComposeBottomSheet
import com.prinelix.novel.app.RadioLyApplication
import designsystem.components.NovelsBottomSheet
import javax.inject.Inject
import novel.design.AppTheme
import wallet.OfferWallViewModel

class OfferWallRewardedPopup : ComposeBottomSheet(true) {
    /**
     * Filled only in onCreate from the fragment arguments; because it is lateinit, reading it any
     * earlier throws.
     */
    private lateinit var args: Args
    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private lateinit var viewModel: OfferWallViewModel

    @Composable
    override fun Content() {
        // The sheet's own dismiss and the inner composable's dismiss action both close this
        // fragment; the subtitle is always null here.
        NovelsBottomSheet(
            onDismiss = { dismiss() },
            backgroundColor = AppTheme.colors.surface,
            content = {
                AdStreakCancelledComposable(
                    onDismiss = { dismiss() },
                    title = args.title,
                    subtitle = null,
                    remainingCoins = args.coinBalance,
                    ctaLabel = args.ctaLabel
                )
            }
        )
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args must be set here before Content() reads them; a missing bundle gives empty
        // strings and zero counts.
        args = fromBundle(arguments)
        // Injection must run before the ViewModelProvider call, since the factory passed there is
        // the injected lateinit field.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, appViewModelFactory).get(OfferWallViewModel::class.java)
        viewModel.trackPosition(args.totalCoinsRewarded)
    }

    companion object {
        /**
         * Reads the four keys that Args.show writes; with a null bundle every safe call yields
         * null, so the text fields become empty strings.
         */
        fun fromBundle(bundle: Bundle?): Args {
            return Args(
                title = bundle?.getString("title").orEmpty(),
                coinBalance = NumberUtils.orZero(bundle?.getInt("coins_balance", 0)),
                ctaLabel = bundle?.getString("cta_text").orEmpty(),
                totalCoinsRewarded = NumberUtils.orZero(bundle?.getInt("total_coins_rewarded", 0))
            )
        }

        data class Args(
            val title: String,
            val coinBalance: Int,
            val ctaLabel: String,
            val totalCoinsRewarded: Int
        ) {
            // Reuses the popup already added with the same arguments
            fun show(fm: FragmentManager): OfferWallRewardedPopup {
                // These keys must match the ones read in fromBundle, or the popup would open with
                // default values.
                val bundle = bundleOf(
                    "title" to title,
                    "coins_balance" to coinBalance,
                    "cta_text" to ctaLabel,
                    "total_coins_rewarded" to totalCoinsRewarded
                )

                // A popup already under this tag is returned as is only when its arguments equal
                // the new bundle; otherwise another popup is added under the same tag.
                val existing = fm.findFragmentByTag("OfferWallRewardedPopup")
                if (existing is OfferWallRewardedPopup && BundleComparison.areEqual(
                        fm.findFragmentByTag("OfferWallRewardedPopup")?.arguments,
                        bundle
                    )
                ) {
                    return fm.findFragmentByTag("OfferWallRewardedPopup") as OfferWallRewardedPopup
                }

                return OfferWallRewardedPopup().apply {
                    arguments = bundle
                    val ft = fm.beginTransaction()
                    ft.add(this, "OfferWallRewardedPopup")
                    // commitAllowingStateLoss lets the add go through even after the host has
                    // saved its state, but the transaction is then lost if that state is restored.
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }
}
