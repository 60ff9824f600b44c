/*
 * Holds one script as Gson reads it: title, content URL, id, summary, category, background music
 * model, related stories and counts. The fields detail and the private bgmLocalFile have no
 * annotation, so Gson matches them by their own names. Because the class is Serializable, Java
 * serialization also writes bgmModel and the stories list.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BGMModel
import java.io.Serializable

class Script(
    @SerializedName(value = "script_title")
    var scriptTitle: String?,
    @SerializedName(value = "content_url")
    var scriptUrl: String?,
    @SerializedName(value = "script_id")
    var scriptId: String?,
    @SerializedName(value = "script_summary")
    val summary: String?,
     var detail: String?,
    @SerializedName(value ="cat_name")
    val scriptCat: String?,
    @SerializedName(value = "bmg_info")
    var bgmModel: BGMModel?,
    @SerializedName(value = "entities")
     var stories: List<StoryModel>?,
    @SerializedName(value = "word_count")
     val wordCount: Int,
    @SerializedName(value = "reads")
     val reads: Int,
     private var bgmLocalFile: String?
):Serializable, Cloneable  {

    /**
     * Leaves every reference null and both counts at zero.
     */
    constructor(): this(null,null, null, null, null, null, null, null, 0, 0, null)

    // Copies every field except the stories list
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Script {
        // Goes through the primary constructor instead of super.clone, so the new Script shares
        // the same bgmModel object.
        return Script(scriptTitle,scriptUrl, scriptId, summary, detail, scriptCat, bgmModel, null, wordCount, reads, bgmLocalFile)
    }

}
