/*
 * Holds one content module as read from JSON: lists of radios, shows, entities and stories, plus
 * text, stats, flags and topic. The class has a no-arg constructor, so a missing key leaves the
 * initial value: null for objects, zero or false for primitives.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.RadioModel
import com.prinelix.novel.model.UserStats
import java.io.Serializable

/**
 * Fields are filled from JSON keys named by SerializedName; private setters keep them read-only to
 * Kotlin callers, so only deserialization or this class sets them.
 */
class ModuleModel : Data(), Serializable {

    @SerializedName("radios")
    var radios: List<RadioModel>? = null
        private set

    @SerializedName("shows")
    var shows: List<StoryModel>? = null
        private set

    @SerializedName("contents")
    var contents: String? = null
        private set

    @SerializedName("entities")
    var entities: List<StoryModel>? = null
        private set

    @SerializedName("stats")
    var moduleStats: UserStats? = null
        private set

    @SerializedName("stories")
    var stories: List<StoryModel>? = null
        private set

    @SerializedName("module_name")
    var moduleName: String? = null
        private set

    @SerializedName("module_type")
    var moduleType: String? = null
        private set

    @SerializedName("module_id")
    var moduleId: String? = null
        private set


    /**
     * Stays 0 when the key is absent, so a zero rank cannot be told apart from a missing one.
     */
    @SerializedName("rank")
    var rank: Int = 0
        private set

    /**
     * This is an Int, so callers compare it with numbers rather than test it as a Boolean.
     */
    @SerializedName("is_disabled")
    var isDisabled: Int = 0
        private set

    @SerializedName("is_clickable")
    var isIs_clickable: Boolean = false
        private set

    /**
     * Unlike the other keys, this one is camelCase, so the JSON must spell it exactly isExplicit.
     */
    @SerializedName("isExplicit")
    var isIs_explicit: Boolean = false
        private set


    /**
     * JvmField exposes a public field with no accessor or private setter, so any caller may
     * overwrite it, unlike the fields above.
     */
    @JvmField
    @SerializedName("image_url")
    var moduleImage: String? = null

    @SerializedName("module_desc")
    var moduleDesc: String? = null
        private set

    @JvmField
    @SerializedName("topic_name")
    var topicName: String? = null

    @JvmField
    @SerializedName("topic_id")
    var topicId: String? = null
}
