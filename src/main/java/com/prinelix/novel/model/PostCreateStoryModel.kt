package com.prinelix.novel.model

import com.prinelix.novel.app.models.CreatorNoteModel
import com.google.gson.annotations.SerializedName as c_2

class PostCreateStoryModel(
    @c_2("story_title")
    private val storyTitle: String?,
    @c_2("s3_unique_key")
    private val s3UniqueIdentifier: String?,
    @c_2("image_s3_unique_key")
    private val imageS3UniqueKey: String?,
    @c_2("duration")
    private val duration: String?,
    @c_2("tags")
    val tagModels: List<TagModel>?,
    @c_2("is_created")
    private val created: Boolean,
    @c_2("story_type")
    private val storyType: String,
    @c_2("show_id")
    private val showId: String?,
    @c_2("schedule_time")
    var scheduledTime: String,
    @c_2("hash_tags")
    var hashtags: String?,
    @c_2("story_desc")
    var description: String?,
    @c_2("episode_info")
    var creatorNoteModel: CreatorNoteModel?,
) {
    /**
     * Serialized under "script_id" although the property is named contestId; the key is what the
     * request body carries.
     */
    @c_2("script_id")
    var contestId: String? = null

    @c_2("module_id")
    var moduleId: String? = null

    /**
     * Runs after the constructor, so moduleId comes from the first tag's moduleId; with null or
     * empty tags it stays null.
     */
    init {
        if (!tagModels.isNullOrEmpty()) {
            moduleId = tagModels.firstOrNull()?.moduleId
        }
    }
}
