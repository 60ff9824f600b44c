/*
 * Gson fills these read-only properties by reflection, and each one stays null when its key is
 * missing from the topic JSON.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ScriptCat {


    @SerializedName(value = "topic_id")
    val topicId: String? = null

    @SerializedName(value = "entities")
     var scripts: List<Script>? = null

    @SerializedName(value = "topic_name")
    val catName: String? = null

    @SerializedName(value = "image_url")
    val catImage: String? = null
}
