package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * A topic grouping its scripts; every field stays null when its key is absent.
 */
class ScriptCat {


    @JsonKeyName(value = "topic_id")
    val topicId: String? = null

    @JsonKeyName(value = "entities")
     var scripts: List<Script>? = null

    @JsonKeyName(value = "topic_name")
    val catName: String? = null

    @JsonKeyName(value = "image_url")
    val catImage: String? = null
}
