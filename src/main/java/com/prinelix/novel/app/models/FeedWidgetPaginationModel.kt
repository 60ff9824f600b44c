package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKeyName
import paging.PagingItems
import java.io.Serializable

class FeedWidgetPaginationModel : Serializable {

    @Exposed
    @JsonKeyName("result")
    val result: WidgetModel? = null

    @Exposed
    @JsonKeyName("status")
    var status = 0

    @Exposed
    @JsonKeyName("message")
    var message: String? = null

    /**
     * Kept private and read only here, so the previous page link reaches callers only through the
     * paging item.
     */
    @JsonKeyName("prev_url")
    private val prev_url: String? = null

    @JsonKeyName("next_url")
    val nextUrl: String? = null

    @JsonKeyName("image_url")
    val headerImageUrl: String? = null
    @JsonKeyName("is_referral_enabled")
    val referralEnabled: Boolean? = null

    @JsonKeyName("is_login_required")
    val isLoginRequired: Boolean = false

    /**
     * Defaults to true, so the completion widget shows unless the response explicitly sets it
     * false.
     */
    @Exposed
    @JsonKeyName("show_completion_widget")
    val isShowCompletionWidget: Boolean = true

    @JsonKeyName("show_in_app_review")
    var showInAppReview: Boolean? = null

    /**
     * A null result or null entities becomes an empty list, so paging always receives a non-null
     * item list.
     */
    fun toPagingItem(): PagingItems {
        return PagingItems(prev_url, nextUrl, result?.entities?: emptyList())
    }
}
