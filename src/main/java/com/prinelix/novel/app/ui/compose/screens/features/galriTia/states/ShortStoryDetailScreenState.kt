/*
 * Holds the UI state for a short story topic detail screen, built from one loaded ScreenState. The
 * remember helper creates the holder and runs init once per key. Init stores the result, sets the
 * error flag, replaces the top bar title with the heading when there is one, and posts the event
 * that ends loading. The getters read the stored result. The three flags are Compose state, so
 * changing them triggers recomposition.
 */
package com.prinelix.novel.app.ui.compose.screens.features.galriTia.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import events.UiState
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.model.GalriTiaResponse
import com.prinelix.novel.app.mobile.ui.WriterWebFragment
import com.prinelix.novel.model.ScreenState
import app.util.NumberUtils
import app.util.isTrue
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import app.share.isNotNull

class ShortStoryDetailScreenState {

    /**
     * Set only in init and not observable. It is null when the screen state carries no data or no
     * result.
     */
    private var shortStoryDetails: GalriTiaResponse.Result? = null

    private val isBottomCtaVisibleState = mutableStateOf(false)
    private val isErrorState = mutableStateOf(false)
    /**
     * This default title stays when the loaded heading is null or empty.
     */
    private val topBarTextState = mutableStateOf("Write Short Story")

    val stories: List<GalriTiaResponse.Result.Entity>
        get() = shortStoryDetails?.entities ?: emptyList()

    val title: String?
        get() = shortStoryDetails?.listTitle

    val bannerHeading: String?
        get() = shortStoryDetails?.heading

    val bannerSubHeading: String?
        get() = shortStoryDetails?.subHeading

    val bannerImageUrl: String
        get() = shortStoryDetails?.leaderBoardUrl.orEmpty()

    val authorCountText: String
        get() = "+${NumberUtils.format(shortStoryDetails?.authorCount)} others readers wrote"

    val storiesHeader: String
        get() = "${NumberUtils.format(shortStoryDetails?.entities?.size)} Stories on this Topic"

    val topBarText: String
        get() = topBarTextState.value

    val isBottomCtaVisible: Boolean
        get() = isBottomCtaVisibleState.value

    val isError: Boolean
        get() = isErrorState.value

    /**
     * True when there is no result, no entity list, or an empty list.
     */
    val showEmptyView: Boolean
        get() = shortStoryDetails?.entities.isNullOrEmpty()

    /**
     * The getters depend on this having run, and the remember helper calls it once per key. Error
     * and data are checked separately, so a state that carries both shows the error flag and still
     * posts the loader event.
     */
    private fun init(screenState: ScreenState<GalriTiaResponse>) {
        shortStoryDetails = screenState.data?.result
        setError(screenState.error.isNotNull())
        if (shortStoryDetails?.heading.isNullOrEmpty().not()) {
            setTopBarText(shortStoryDetails?.heading ?: "")
        }
        if (shortStoryDetails.isNotNull()) {
            hideLoader()
        }
    }

    /**
     * The bottom CTA shows only when isGone is true and a non-empty writer redirect URL was
     * loaded. For example, isGone true with an empty URL keeps it hidden.
     */
    fun updateBottomCtaVisibility(isGone: Boolean) {
        val writerUrlFetched = shortStoryDetails?.writerRedirectionUrl?.isNotEmpty()
        setBottomCtaVisible(isGone && writerUrlFetched.isTrue())
    }

    fun openStartWritingScreen() {
        // The pending URL is assigned before the event is posted. It falls back to an empty string
        // when no redirect URL is loaded.
        RadioLyApplication.pendingRedirectUrl = shortStoryDetails?.writerRedirectionUrl ?: ""
        EventBus.getDefault().post(UiState(WriterWebFragment.newInstance(WriterWebFragment.buildWriterUrl(true))))
    }

    private fun hideLoader() {
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    private fun setTopBarText(text: String) {
        topBarTextState.value = text
    }

    private fun setBottomCtaVisible(isVisible: Boolean) {
        isBottomCtaVisibleState.value = isVisible
    }

    private fun setError(isError: Boolean) {
        isErrorState.value = isError
    }

    companion object {
        /**
         * Keyed on the screen state, so a new ScreenState object yields a fresh holder, while
         * recompositions with the same key reuse the old one.
         */
        @Composable
        fun rememberShortStoryDetailsScreenState(
            key: ScreenState<GalriTiaResponse>
        ): MutableState<ShortStoryDetailScreenState> = remember(key) {
            mutableStateOf(
                ShortStoryDetailScreenState().apply {
                    init(key)
                }
            )
        }
    }
}
