/*
 * Holds one topic read from JSON; sub_topics nests further TagModel values, so a topic tree can go
 * to any depth.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagModel (
    @SerializedName("topic_id")
    val moduleId: String,
    @SerializedName("topic_name")
    val moduleName: String,
    @SerializedName("topic_language")
    val language: String,
    @SerializedName("sub_topics")
    val subTopics: List<TagModel>
) : Serializable
