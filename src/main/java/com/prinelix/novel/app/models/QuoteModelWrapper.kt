/*
 * Gson maps a JSON "result" array to this nullable list of quotes.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class QuoteModelWrapper (
        @SerializedName("result")
        var result: MutableList<QuoteModel>?,

        )
