/*
 * Gson model that unwraps a response's "result" object into a nullable ImageAdModel.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ImageAdResponseWrapper (
        @field:SerializedName("result")
        val imageAdmodel : ImageAdModel?
    )
