/*
 * Clickable span over a tagged user name in a comment. On click it counts U+FEFF markers before
 * the URL text to find which tag was tapped, takes that entry from the comma-separated taggedUsers
 * and records a user deep-link click. It differs from ShowClickableSpan in the marker character
 * and the id list, and it fetches nothing.
 */
package com.prinelix.novel.app.helpers

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.comments.model.CommentModel

class UserClickableSpan(private var url: String, private var commentModel: CommentModel, private val exploreViewModel: ExploreViewModel) : URLSpan(url) {
    override fun onClick(widget: View) {
        super.onClick(widget)

        try {
            val comment = commentModel.comment!!
            // If url is not found, preText is empty, so the first user id is chosen.
            val preText = comment.substring(0, comment.indexOf(url) + 1)
            val preTextLength = preText.length
            var correction = 0
            // Tags are wrapped in pairs of marker characters, so half their count is the tag's index
            for (i in 0 until preTextLength) {
                when (preText[i]) {
                    '\ufeff' -> correction++
                }
            }

            val index = correction / 2

            // An index past the end of the list throws and is swallowed by the catch below.
            val userId = commentModel.taggedUsers.split(",")[index]
            // Empty entries, such as one between two adjacent commas, record nothing.
            if (!TextUtils.isEmpty(userId)) {
                exploreViewModel.fireBaseEventUseCase.trackDeepLinkClicked("user", userId)
            }
        } catch (_: Exception) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Leaves the link color from URLSpan but without an underline.
        ds.isUnderlineText = false
    }
}
