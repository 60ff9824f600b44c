package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable but not a Data subtype, unlike RadioModel and ReferralModel.
 */
data class RelatedTagModel(
    @c_2("tag_name")
        var tagName: String,
        @c_2("tag_id")
        var tagId: String
):Serializable
