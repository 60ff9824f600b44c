/*
 * Groups a story with its review comments and quotes, and the empty constructor starts all three
 * as null so they can be filled in later.
 */
package com.prinelix.novel.app.models

import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.model.QuoteModelWrapper

data class ShowDetailAndReviewsWrapper(
    var showModel: StoryModel?,
    var reviews: CommentModelWrapper?,
    var quoteModelWrapper: QuoteModelWrapper?
) {
    constructor() : this(null, null, null)
}
