/*
 * Clickable span over a tagged show name in a comment. On click it finds which tag was tapped by
 * counting U+200C markers before the URL text, then takes that position in the comma-separated
 * taggedShowIds. For a non-empty id it posts a ShowMessageEvent and requests the story feed; once
 * the feed arrives it records a show deep-link click. Any exception is swallowed, including a null
 * comment, an out-of-range index or a context that is not a LifecycleOwner.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.events.ShowMessageEvent
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class ShowClickableSpan(private val context: Context, private var url: String, private var commentModel: CommentModel, private val exploreViewModel: ExploreViewModel) : URLSpan(url) {
    override fun onClick(widget: View) {
        super.onClick(widget)

        try {
            val comment = commentModel.comment!!
            // Uses only the first occurrence of url; if url is absent, indexOf gives -1, preText
            // is empty and the index is 0.
            val preText = comment.substring(0, comment.indexOf(url) + 1)
            val preTextLength = preText.length
            var correction = 0
            // Tags are wrapped in pairs of marker characters, so half their count is the tag's index
            for (i in 0 until preTextLength) {
                when (preText[i]) {
                    '\u200c' -> correction++
                }
            }

            // Example: four markers before the link give index 2, the third id in the list.
            val index = correction/2

            // An index past the end of the list throws and is caught below.
            val showId = commentModel.taggedShowIds.split(",")[index]
            if (!TextUtils.isEmpty(showId)) {


                EventBus.getDefault().post(ShowMessageEvent())
                val storyLiveData = exploreViewModel.getStoryFeed(showId, "", "min", -1, false, null, false, false)
                // The observer is bound to the clicking context's lifecycle.
                storyLiveData.observe(context as LifecycleOwner) { model ->
                    val topSourceModel = TopSourceModel()
                    topSourceModel.screenName = "comment_tag"
                    exploreViewModel.fireBaseEventUseCase.trackDeepLinkClicked("show", (model as StoryModel).showId)
                }
            }

        } catch (_: Exception) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the span's link styling but removes the underline.
        ds.isUnderlineText = false
    }
}
