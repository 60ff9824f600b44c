/*
 * Gson-mapped record pairing a creator note string with lists of show ids and uids.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class CreatorNoteModel(
    @SerializedName("creator_note")
    var note: String,
    @SerializedName("show_ids")
    var showids: List<String>,
    @SerializedName("uids")
    var uids: List<String>
)
