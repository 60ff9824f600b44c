/*
 * Gson-mapped holder for one optional image string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class Result(
    @field:SerializedName("image") var image: String? = null,
)
