/*
 * Gson fills this Serializable feed response with a status, a message, WidgetModel items, and
 * flags and URLs for the screen.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import java.io.Serializable

class PromotionFeedModel : Serializable {
    /**
     * Every property has an initializer, so Gson can call the no-arg constructor, and an absent
     * key keeps its default.
     */
    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("result")
    @Expose
    val result: ArrayList<WidgetModel> = ArrayList()

    @SerializedName("show_completion_widget")
    @Expose
    val isShowCompletionWidget = true

    @SerializedName("next_url")
    val nextUrl: String? = null

    @SerializedName("image_url")
    val headerImageUrl: String? = null

    @SerializedName("show_in_app_review")
    var showInAppReview: Boolean? = null

    @SerializedName("is_login_required")
    val isLoginRequired = false

    @SerializedName("is_referral_enabled")
    val referralEnabled: Boolean? = null
}
