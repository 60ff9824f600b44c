/*
 * Holds a card title and tag list read by Gson. Both default to null, so CardDetails() builds an
 * empty card.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class CardDetails (

    @field:SerializedName("card_title") var cardTitle: String? = null,
    @field:SerializedName("novel_card_tags") var novelCardTags: ArrayList<String>? = null
) : Serializable
