/*
 * Gson model for a JSON object whose "props" member carries one "cta" string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class IncentWeb(


    @field:SerializedName("props")
    val props : IncentWeb.WebProps?
){
    /**
     * Both levels are nullable, so a missing "props" or "cta" key reads as null.
     */
    data class WebProps(
        @field:SerializedName("cta")
        val cta : String?
    )
}
