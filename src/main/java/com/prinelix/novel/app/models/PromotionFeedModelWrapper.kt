package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.google.gson.annotations.Expose as a_2
import java.io.Serializable

class PromotionFeedModelWrapper : Serializable {
    @c_2("status")
    @a_2
    var status = 0

    @c_2("message")
    @a_2
    var message: String? = null

    @c_2("result")
    @a_2
    private var result: List<List<WidgetModel>>? = null

    // Only the first group of widgets is exposed
    fun getResult(): List<WidgetModel> = result!![0]
}
