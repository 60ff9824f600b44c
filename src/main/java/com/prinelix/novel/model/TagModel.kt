package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

import java.io.Serializable

/**
 * Topic node from JSON; subTopics nests the same type, so a topic tree of any depth serializes as
 * one object graph.
 */
data class TagModel (
    @JsonKeyName("topic_id")
    val moduleId: String,
    @JsonKeyName("topic_name")
    val moduleName: String,
    @JsonKeyName("topic_language")
    val language: String,
    @JsonKeyName("sub_topics")
    val subTopics: List<TagModel>
) : Serializable
