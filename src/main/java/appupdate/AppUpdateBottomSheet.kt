/*
 * Shows an app-update nudge as a Compose bottom sheet that an outside tap does not close.
 * Args.show writes the optional texts into the fragment's arguments under fixed keys, and onCreate
 * reads them back with fromBundle before Content passes them to the screen. Each of the three
 * exits (cross or sheet dismiss, "not now", update) logs its own event with the user id and a
 * version string, then dismisses the sheet. The update exit also tries to open the store before
 * dismissing.
 */
package appupdate

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import designsystem.components.NovelsBottomSheet
import novel.design.AppTheme
import sheets.ComposeBottomSheet
import app.share.isNotNull
import javax.inject.Inject
import app.appupdate.ui.AppUpdateBottomSheetScreen

class AppUpdateBottomSheet : ComposeBottomSheet(dismissOutside = false) {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var args: Args

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any click handler reads firebaseEventUseCase, which is
        // lateinit and would throw if still unset.
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        // A null arguments bundle gives an Args with every field null instead of failing.
        args = fromBundle(arguments)
    }

    @Composable
    override fun Content() {
        val color = AppTheme.colors.background

        // Passed as the sheet's onDismiss, so closing through the sheet itself is logged as a
        // cross click.
        val onCross = {
            firebaseEventUseCase.trackMapEvent(
                "cross_click_on_update_app_nudge",
                mutableMapOf<String, Any>()
                    .apply {
                        put("user_id", CommonLib.getUserId())
                        put("app_version", "734")
                    },
            )
            dismiss()
        }

        NovelsBottomSheet(
            onDismiss = onCross,
            backgroundColor = color
        ) {
            AppUpdateBottomSheetScreen(
                extras = args,
                onUpdateClick = ::onUpdateClick,
                onNotNowClick = ::onNotNowClick,
            )
        }


    }

    /**
     * The back press dismisses without logging an event, unlike the three button paths.
     */
    override fun onBackPressed() {
        dismiss()
    }

    private fun onNotNowClick() {

        firebaseEventUseCase.trackMapEvent(
            "notnow_click_on_update_app_nudge",
            mutableMapOf<String, Any>()
                .apply {
                    put("user_id", CommonLib.getUserId())
                    put("app_version", "734")
                },
        )
        dismiss()
    }

    private fun onUpdateClick() {

        firebaseEventUseCase.trackMapEvent(
            "update_click_on_update_app_nudge",
            mutableMapOf<String, Any>()
                .apply {
                    put("user_id", CommonLib.getUserId())
                    put("app_version", "734")
                },
        )

        // requireContext() throws if the fragment is detached, so the null check on ctx below only
        // applies after this call has succeeded.
        val intent = CommonLib.buildMarketIntent(requireContext())
        val ctx = context
        // resolveActivity returns null when no installed app handles the intent, so startActivity
        // is skipped rather than throwing; the sheet is dismissed either way.
        if (ctx != null && intent.resolveActivity(ctx.packageManager).isNotNull()) {
            ctx.startActivity(intent)
        }

        dismiss()
    }

    companion object {

        /**
         * Keys must match the ones written in Args.show; a missing key reads back as null.
         */
        private fun fromBundle(bundle: Bundle?): Args {
            return Args(
                title = bundle?.getString("title"),
                subtitle = bundle?.getString("subtitle"),
                imgSrc = bundle?.getString("img_src"),
                primaryCtaText = bundle?.getString("primary_cta_text"),
                secondaryCtaText = bundle?.getString("secondary_cta_text"),
            )
        }


        data class Args(
            val title: String?,
            val subtitle: String?,
            val imgSrc: String?,
            val primaryCtaText: String?,
            val secondaryCtaText: String?,
        ) {

            /**
             * Builds a fresh sheet and closes any earlier one under the same tag before showing
             * it, then returns the new fragment.
             */
            fun show(fm: FragmentManager): AppUpdateBottomSheet {
                val fragment = AppUpdateBottomSheet()

                val args = bundleOf(
                    "title" to title,
                    "subtitle" to subtitle,
                    "img_src" to imgSrc,
                    "primary_cta_text" to primaryCtaText,
                    "secondary_cta_text" to secondaryCtaText,
                )

                fragment.arguments = args


                // Only a fragment of this class under the tag is dismissed; a different fragment
                // type using the tag is left alone.
                val existingFragment = fm.findFragmentByTag("AppUpdateBottomSheet")

                if (existingFragment is AppUpdateBottomSheet) {
                    existingFragment.dismiss()
                }
                fragment.show(fm, "AppUpdateBottomSheet")
                return fragment
            }
        }
    }

}
