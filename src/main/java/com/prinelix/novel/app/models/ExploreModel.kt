/*
 * Holds one page of explore results as Gson fills it, with getters that replace missing values by
 * defaults. The result list falls back to an empty list and the orientation to "VERTICAL", so
 * readers never see null for either.
 */
package com.prinelix.novel.app.models

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

import java.util.ArrayList

class ExploreModel {
    @SerializedName("status")
    @Expose
    private var status = 0

    @SerializedName("result")
    @Expose
    private var result: List<StoryModel>? = null

    @SerializedName("next_ptr")
    private var nextPtr = 0

    @SerializedName("orientation")
    private var orientation: String? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null
    fun getStatus(): Int {
        return status
    }

    /**
     * A null result gives a new empty list on each call, so changes made to that list are not
     * kept.
     */
    fun getResult(): List<StoryModel> {
        val result = this.result
        return if (result == null) {
            val tempList: MutableList<StoryModel> = ArrayList<StoryModel>()
            tempList
        } else result
    }

    fun getNextPtr(): Int {
        return nextPtr
    }

    fun getOrientation(): String {
        val orientation = this.orientation
        // Both null and "" give "VERTICAL".
        return if (orientation == null || TextUtils.isEmpty(orientation)) "VERTICAL" else orientation
    }

    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setNextPtr(nextPtr: Int) {
        this.nextPtr = nextPtr
    }

    fun setOrientation(orientation: String?) {
        this.orientation = orientation
    }

    fun setResult(result: List<StoryModel>?) {
        this.result = result
    }

    fun setStatus(status: Int) {
        this.status = status
    }
}
