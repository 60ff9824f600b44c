/*
 * Forwards reader popup events to FolioActivity, reading and changing its shared state such as
 * bottomSheet, chapterPosition and exitRecommendationData. Unlock requests are checked for
 * connectivity first and then built into ChapterUnlockParams. Selections go to unlockChapter, and
 * closing reloads the chapter. Showing a recommendation and dismissing the bottom sheet are posted
 * to the activity's main handler, so they run later on the main thread.
 */
package com.prinelix.novel.app.gallelio.ui.activity

import androidx.lifecycle.Lifecycle
import app.gifting.DialogListener
import app.share.isNotNull
import app.util.NetworkStatus
import app.util.unboxInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ChapterOpenParam
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.ExitRecommendationData

/**
 * DialogListener implementation that routes recommendation/unlock
 * callbacks into the hosting FolioActivity.
 */
class PopupListener(
  private val activity: FolioActivity,
  private val param: ChapterOpenParam?,
) : DialogListener {

  /**
   * When offline, only a toast is shown and no unlock screen opens. When online, the request is
   * typed as a chapter and passed on with the activity's bottom sheet and author id.
   */
  override fun onAction(index: Int, bookId: String, chapterCount: Int, entityId: String?, extra: String?, source: String?,) {
    if (!NetworkStatus.from(RadioLyApplication.getAppContext()).refreshConnectivity()) {
      CommonLib.showToast(activity.getString(R.string.no_internet_connection))
      return
    }
    activity.openChapterUnlock(
      ChapterUnlockParams.Builder(index)
        .bookId(bookId)
        .chapterCountToUnlock(chapterCount)
        .chapterId(bookId)
        .entityId(entityId)
        .entityType("chapter")
        .build(), activity.bottomSheet, source, activity.authorId
    )
  }

  override fun onSelect(position: Int, count: Int?, chapterOverride: Int?) {
    activity.unlockChapter(
      currentChapterIndex = position,
      loginChapterPosition = count,
      chapterNoForApi = param?.naturalSequenceNo.unboxInt(),
      chapterPosition = when {
        // The override is used only when it is non-null and the open param is not a freemium
        // paywall screen, with false or missing counting as not. For example, an override of 5
        // with the flag true falls back to activity.chapterPosition.
        activity.walletViewModel.getChapterOpenParam()?.freemiumPayWallScreen != true &&
               chapterOverride != null -> chapterOverride
        else -> activity.chapterPosition
      }
    )
  }

  override fun onClose() {
    activity.isPlayerReady = true
    activity.loadChapter(param?.bookId ?: "")
  }

  override fun onFaq(info: BaseResponse.FaqInfo) {
    activity.hideStripAd()
    activity.showFaqInfo(info)
  }

  override fun onExitRecommendation(data: ExitRecommendationData?) {
    FirebaseCrashlytics.getInstance().apply {
      try {
        // Only the posting is guarded here. An exception thrown later inside showRecommendation is
        // not caught by these handlers.
        activity.createMainHandler().post { showRecommendation(activity, data) }
      } catch (e: Exception) {
        e.printStackTrace()
        recordException(e)
      } catch (e: Throwable) {
        e.printStackTrace()
        recordException(e)
      }
    }
  }

  override fun onCancel() {
    // When recommended books exist, the sheet is not dismissed here. The chapter view is refreshed
    // and back navigation handles the exit.
    if (activity.exitRecommendationData.isNotNull() &&
      activity.exitRecommendationData?.books.isNullOrEmpty().not()
    ) {
      activity.refreshChapterView()
      activity.onBackPressed()
      return
    }
    // Dismissal is posted only while the activity is alive and at least STARTED. Because it is
    // posted, it runs after the onBackPressed call below returns.
    if (activity.isFinishing.not() && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      activity.createMainHandler().post { dismissBottomSheet(activity) }
    }
    activity.onBackPressed()
  }

  override fun onDismiss() {
    activity.onDismissSheet()
  }

  private fun showRecommendation(activity: FolioActivity, data: ExitRecommendationData?) {
    activity.bottomSheet?.let {
      // Only a visible sheet is dismissed, before the current fragment is cleared and the
      // recommendation is opened with fixed source labels.
      if (it.isVisible) activity.bottomSheet?.dismiss()
    }
    activity.clearCurrentFragment()
    activity.openRecommendedBook(
      data, "direct_play_auto_play", 0, "chapter",
      "recommendation_popup", data?.algoName.orEmpty()
    )
  }

  private fun dismissBottomSheet(activity: FolioActivity) {
    activity.bottomSheet?.dismiss()
  }
}
