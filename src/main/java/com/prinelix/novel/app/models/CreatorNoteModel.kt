package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three properties are non-null with no defaults, so every value must be supplied when
 * constructing.
 */
data class CreatorNoteModel(
    @c_2("creator_note")
    var note: String,
    @c_2("show_ids")
    var showids: List<String>,
    @c_2("uids")
    var uids: List<String>
)
