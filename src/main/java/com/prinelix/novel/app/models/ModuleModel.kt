package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.RadioModel
import com.prinelix.novel.model.UserStats
import java.io.Serializable

/**
 * Fields are filled from JSON keys named by JsonKeyName; private setters keep them read-only to
 * Kotlin callers, so only deserialization or this class sets them.
 */
class ModuleModel : Data(), Serializable {

    @JsonKeyName("radios")
    var radios: List<RadioModel>? = null
        private set

    @JsonKeyName("shows")
    var shows: List<StoryModel>? = null
        private set

    @JsonKeyName("contents")
    var contents: String? = null
        private set

    @JsonKeyName("entities")
    var entities: List<StoryModel>? = null
        private set

    @JsonKeyName("stats")
    var moduleStats: UserStats? = null
        private set

    @JsonKeyName("stories")
    var stories: List<StoryModel>? = null
        private set

    @JsonKeyName("module_name")
    var moduleName: String? = null
        private set

    @JsonKeyName("module_type")
    var moduleType: String? = null
        private set

    @JsonKeyName("module_id")
    var moduleId: String? = null
        private set


    /**
     * Missing keys leave primitives at their defaults: rank 0, isDisabled 0, flags false.
     */
    @JsonKeyName("rank")
    var rank: Int = 0
        private set

    /**
     * Stored as an Int rather than a Boolean, so callers compare against a number.
     */
    @JsonKeyName("is_disabled")
    var isDisabled: Int = 0
        private set

    @JsonKeyName("is_clickable")
    var isIs_clickable: Boolean = false
        private set

    /**
     * The JSON key is camelCase here, unlike the snake_case keys around it.
     */
    @JsonKeyName("isExplicit")
    var isIs_explicit: Boolean = false
        private set


    /**
     * JvmField exposes this as a public mutable field, so Java code can set it directly, unlike
     * the private-set properties.
     */
    @JvmField
    @JsonKeyName("image_url")
    var moduleImage: String? = null

    @JsonKeyName("module_desc")
    var moduleDesc: String? = null
        private set

    @JvmField
    @JsonKeyName("topic_name")
    var topicName: String? = null

    @JvmField
    @JsonKeyName("topic_id")
    var topicId: String? = null
}
