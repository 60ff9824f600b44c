/*
 * Gson fills fullname and image_url into two nullable fields, leaving either null if absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class UserDetail {
    @SerializedName("fullname")
    var userName: String? = null

    @SerializedName("image_url")
    var imageURL: String? = null
}
