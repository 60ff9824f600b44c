/*
 * Gson model for a list of topics, each with an image URL, a name, an id and a fixed flag.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class TopicChooserModel(
    @SerializedName("topics")
    var topics: MutableList<Topic>,
){
    data class Topic(
        @SerializedName("image_url")
        var imageUrl: String,
        @SerializedName("topic_name")
        var name: String,
        @SerializedName("topic_id")
        var topicId: String
    ) {
        /**
         * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore
         * it, while Gson still reads it.
         */
        @SerializedName("fixed")
        var isFixed: Boolean = false
    }
}
