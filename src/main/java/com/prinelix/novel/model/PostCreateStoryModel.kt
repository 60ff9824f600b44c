/*
 * Gson request body for creating a story, with each property sent under its @SerializedName key.
 * The constructor takes the story fields, and contestId is assigned after construction. moduleId
 * is filled in once, during construction, from the tag list.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.CreatorNoteModel
import com.google.gson.annotations.SerializedName

class PostCreateStoryModel(
    @SerializedName("story_title")
    private val storyTitle: String?,
    @SerializedName("s3_unique_key")
    private val s3UniqueIdentifier: String?,
    @SerializedName("image_s3_unique_key")
    private val imageS3UniqueKey: String?,
    @SerializedName("duration")
    private val duration: String?,
    @SerializedName("tags")
    val tagModels: List<TagModel>?,
    @SerializedName("is_created")
    private val created: Boolean,
    @SerializedName("story_type")
    private val storyType: String,
    @SerializedName("show_id")
    private val showId: String?,
    @SerializedName("schedule_time")
    var scheduledTime: String,
    @SerializedName("hash_tags")
    var hashtags: String?,
    @SerializedName("story_desc")
    var description: String?,
    @SerializedName("episode_info")
    var creatorNoteModel: CreatorNoteModel?,
) {
    /**
     * Serialized as script_id and stays null unless a caller assigns it after construction.
     */
    @SerializedName("script_id")
    var contestId: String? = null

    @SerializedName("module_id")
    var moduleId: String? = null

    /**
     * moduleId takes the moduleId of the first tag, so tags [A, B] send A's module; with a null or
     * empty tag list it stays null.
     */
    init {
        if (!tagModels.isNullOrEmpty()) {
            moduleId = tagModels.firstOrNull()?.moduleId
        }
    }
}
