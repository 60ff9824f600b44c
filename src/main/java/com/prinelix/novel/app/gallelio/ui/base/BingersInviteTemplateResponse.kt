package com.prinelix.novel.app.gallelio.ui.base

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Subclassing ArrayList lets a top-level JSON array map directly to a list of these items.
 */
class BingersInviteTemplateResponse : ArrayList<BingersInviteTemplateResponse.BingersInviteTemplateResponseItem>() {

    data class BingersInviteTemplateResponseItem(
        @JsonKeyName("cta_text")
        val ctaText: String?,
        @JsonKeyName("redirection_url")
        val redirectionUrl: String?,
        @JsonKeyName("style")
        var style: String?,
        @JsonKeyName("template_body")
        val templateBody: String,
        @JsonKeyName("template_class")
        val templateClass: String?,
        @JsonKeyName("template_id")
        val templateId: String?
    ) {
        /**
         * Only the opening tag is built here. A null templateClass is written as the text "null".
         */
        val header: String
            get() = "<div class=\"$templateClass\" id=\"invite_card\">"
    }
}
