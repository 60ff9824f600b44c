/*
 * Holds a card title and its tag list, both nullable and mutable, as Serializable Gson-mapped
 * data.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CardDetails (
    @SerializedName(value="card_title")
    var cardTitle: String? = null,
    @SerializedName(value="novel_card_tags")
    var novelCardTags: ArrayList<String>? = null,
) : Serializable
