/*
 * Gson target for one page of a widget feed, also Serializable, with page links, flags and a
 * WidgetModel result. toPagingItem turns the page into PagingItems for the paging code.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import paging.PagingItems
import java.io.Serializable

class FeedWidgetPaginationModel : Serializable {

    @Expose
    @SerializedName("result")
    val result: WidgetModel? = null

    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Private, so it is read only through toPagingItem.
     */
    @SerializedName("prev_url")
    private val prev_url: String? = null

    @SerializedName("next_url")
    val nextUrl: String? = null

    @SerializedName("image_url")
    val headerImageUrl: String? = null
    @SerializedName("is_referral_enabled")
    val referralEnabled: Boolean? = null

    @SerializedName("is_login_required")
    val isLoginRequired: Boolean = false

    /**
     * True when the key is absent, because Gson builds through the no-arg constructor, which runs
     * this initializer.
     */
    @Expose
    @SerializedName("show_completion_widget")
    val isShowCompletionWidget: Boolean = true

    @SerializedName("show_in_app_review")
    var showInAppReview: Boolean? = null

    /**
     * A page whose result or entities are null still gives PagingItems, with an empty list, so
     * callers get no null items.
     */
    fun toPagingItem(): PagingItems {
        return PagingItems(prev_url, nextUrl, result?.entities?: emptyList())
    }
}
