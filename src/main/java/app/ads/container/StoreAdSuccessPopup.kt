/*
 * Shows the same reward confirmation as a Compose bottom sheet. onCreate injects the tracker and
 * logs the success screen right away. onCreateDialog clears the Material sheet container's
 * background once the dialog shows, so the composed NovelsBottomSheet draws its own. Content reads
 * the title and button text from the arguments' successModal whenever it composes, whatever the
 * reader flag says; the flag only adds a quit event on the button. Dismissing the sheet or
 * pressing back calls the listener's onClosed, and the button calls onCtaClicked after dismissing.
 */
package app.ads.container

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.R
import designsystem.components.NovelsBottomSheet
import sheets.ComposeBottomSheet
import app.designsystem.base.NovelIcon
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.share.getParcelableCompat
import javax.inject.Inject
import novel.design.AppTheme
import novel.design.appFontFamily
import novel.design.novelTextStyle

class StoreAdSuccessPopup : ComposeBottomSheet(true) {
    private var listener: PopupListener? = null

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance
            .appComponent
            .inject(this)
        // Logged on each onCreate, so it is logged again if the fragment is recreated.
        fireBaseEventUseCase.trackScreenEvent("coins_added_successfully_screen_rewarded_video")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Let the composed content draw its own background
        dialog.setOnShowListener {
            // Looked up in the show listener, when the Material sheet layout is in place; the
            // transparent background lets the rounded composed background show through.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    @Composable
    override fun Content() {
        // Dismisses first and then notifies onClosed, while onBackPressed runs the two steps in
        // the opposite order.
        NovelsBottomSheet(
            onDismiss = {
                dismiss()
                listener?.onClosed()
            },
            backgroundColor = AppTheme.colors.bottomSheetBackground,
        ) {
            Column(
                modifier =
                    Modifier
                        .background(AppTheme.colors.bottomSheetBackground)
                        .padding(AppTheme.dimens.defaultSpacing),
            ) {
                NovelIcon(
                    painterResource(R.drawable.circle_checked),
                    Modifier
                        .size(AppTheme.dimens.successIconSize)
                        .align(Alignment.CenterHorizontally),
                    tint = AppTheme.colors.successIconTint,
                )
                VerticalSpacer(AppTheme.dimens.defaultSpacing)
                // The arguments are parsed during composition; a missing bundle, model,
                // successModal or title all lead to an empty string.
                val title =
                    arguments
                        ?.getParcelableCompat("arg_request", RewardAdDataModel::class.java)
                        ?.adData
                        ?.successModal
                        ?.title
                PlainNovelText(
                    text = title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style =
                        TextStyle(
                            color = AppTheme.colors.titleText,
                            fontSize = AppTheme.typography.titleFontSize,
                            fontWeight = FontWeight.Light,
                            fontFamily = appFontFamily,
                            lineHeight = AppTheme.typography.titleLineHeight,
                        ),
                )
                VerticalSpacer(AppTheme.dimens.sectionSpacing)
                // clickable comes before background and padding in the chain, so the whole padded,
                // rounded area responds to taps.
                val ctaModifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The reader flag only decides whether the quit event is logged; the
                            // text still comes from successModal.
                            if (RadioLyApplication.isFromReader) {
                                logQuitEvent()
                            }
                            fireBaseEventUseCase.trackEmptyEvent("earn_more_coin_cta")
                            dismiss()
                            listener?.onCtaClicked()
                        }.background(AppTheme.colors.ctaBackground, RoundedCornerShape(AppTheme.dimens.ctaCornerRadius))
                        .padding(AppTheme.dimens.defaultSpacing)
                val primaryCtaText =
                    arguments
                        ?.getParcelableCompat("arg_request", RewardAdDataModel::class.java)
                        ?.adData
                        ?.successModal
                        ?.primaryCtaText
                PlainNovelText(
                    text = primaryCtaText ?: "",
                    modifier = ctaModifier,
                    textAlign = TextAlign.Center,
                    style = novelTextStyle(AppTheme.colors.ctaText),
                )
            }
        }
    }

    /**
     * Notifies the listener before dismissing, so onClosed runs while the sheet is still showing.
     */
    override fun onBackPressed() {
        listener?.onClosed()
        dismiss()
    }

    /**
     * Sends the same "view_click" payload that the reader popup sends from its close and button
     * handlers.
     */
    private fun logQuitEvent() {
        val params =
            mutableMapOf(
                "view_id" to "reader_quit_rewarded_video",
                "screen_name" to "reader_quit_rewarded_video",
            )
        fireBaseEventUseCase.trackMapEvent("view_click", params)
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    /**
     * Uses the same argument keys and the same tag as ReaderAdSuccessPopup.show, so a lookup by
     * that tag finds whichever of the two popups is currently shown.
     */
    companion object {
        fun show(
            rawAdsData: RewardAdDataModel,
            watchCounter: Int,
            fm: FragmentManager,
        ): StoreAdSuccessPopup {
            val popUp = StoreAdSuccessPopup()
            val args = Bundle()
            args.putParcelable("arg_request", rawAdsData)
            args.putInt("watch_counter", watchCounter)
            popUp.arguments = args
            popUp.show(fm, "RewardedAdSuccessV2Popup")
            return popUp
        }
    }
}
