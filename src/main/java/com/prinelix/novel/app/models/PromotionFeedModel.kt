package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.google.gson.annotations.Expose as a_2
import java.io.Serializable

class PromotionFeedModel : Serializable {
    @c_2("status")
    @a_2
    var status = 0

    @c_2("message")
    @a_2
    var message: String? = null
    /**
     * Starts as an empty list, so reading result never yields null even with no widgets.
     */
    @c_2("result")
    @a_2
    val result: ArrayList<WidgetModel> = ArrayList()

    /**
     * The completion widget shows by default unless the payload sets this flag to false.
     */
    @c_2("show_completion_widget")
    @a_2
    val isShowCompletionWidget = true

    @c_2("next_url")
    val nextUrl: String? = null

    @c_2("image_url")
    val headerImageUrl: String? = null

    /**
     * Null means the payload did not say; kept separate from an explicit false.
     */
    @c_2("show_in_app_review")
    var showInAppReview: Boolean? = null

    @c_2("is_login_required")
    val isLoginRequired = false

    @c_2("is_referral_enabled")
    val referralEnabled: Boolean? = null
}
