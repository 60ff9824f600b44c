/*
 * Holds one page of subscribed shows from a JSON response: status, message, the StoryModel list
 * under "result", and next_ptr. As a data class, its equality, hashing and copy cover all four
 * constructor properties.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class SubscribedShowsModel(@SerializedName("status")
                                var status: Int,

                                @SerializedName("message")
                                var message: String,

                                @SerializedName("result")
                                var models: List<StoryModel>,

                                @SerializedName("next_ptr")
                                var nextPtr: Int)
