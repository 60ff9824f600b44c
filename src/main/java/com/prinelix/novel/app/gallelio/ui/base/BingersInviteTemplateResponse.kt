/*
 * Gson maps a JSON array of invite templates into this list type, one item per template; the list
 * class adds nothing beyond ArrayList.
 */
package com.prinelix.novel.app.gallelio.ui.base

import com.google.gson.annotations.SerializedName

class BingersInviteTemplateResponse : ArrayList<BingersInviteTemplateResponse.BingersInviteTemplateResponseItem>() {

    data class BingersInviteTemplateResponseItem(
        @SerializedName("cta_text")
        val ctaText: String?,
        @SerializedName("redirection_url")
        val redirectionUrl: String?,
        @SerializedName("style")
        var style: String?,
        @SerializedName("template_body")
        val templateBody: String,
        @SerializedName("template_class")
        val templateClass: String?,
        @SerializedName("template_id")
        val templateId: String?
    ) {
        /**
         * Builds the opening div tag with id invite_card, and a null templateClass is written as
         * the literal text null.
         */
        val header: String
            get() = "<div class=\"$templateClass\" id=\"invite_card\">"
    }
}
