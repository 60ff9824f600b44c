package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

data class TopicChooserModel(
    @c_2("topics")
    var topics: MutableList<Topic>,
){
    data class Topic(
        @c_2("image_url")
        var imageUrl: String,
        @c_2("topic_name")
        var name: String,
        @c_2("topic_id")
        var topicId: String
    ) {
        /**
         * Because it is declared in the body, isFixed is left out of equals, hashCode, copy and
         * toString. It defaults to false.
         */
        @c_2("fixed")
        var isFixed: Boolean = false
    }
}
