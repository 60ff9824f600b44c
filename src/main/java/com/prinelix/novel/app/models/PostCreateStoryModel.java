/*
 * Gathers the fields Gson maps to JSON for a story being created: title, two upload keys,
 * duration, tags, type, show, schedule, hashtags, description and episode info. All of these come
 * in through one constructor, which also copies the first tag's module id into module_id.
 * contestId is filled only through setContestId and is written under the key script_id. Setters
 * let the description, hashtags, schedule and creator note change afterwards.
 */
package com.prinelix.novel.app.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PostCreateStoryModel {

    @SerializedName(value = "show_id")
    private String showId;

    @SerializedName(value = "story_title")
    private String storyTitle;

    @SerializedName(value = "s3_unique_key")
    private String s3UniqueIdentifier;

    @SerializedName(value = "image_s3_unique_key")
    private String imageS3UniqueKey;

    @SerializedName(value = "duration")
    private String duration;

    @SerializedName(value = "tags")
    private List<TagModel> tagModels;

    @SerializedName(value = "is_created")
    private boolean created;

    @SerializedName(value = "story_type")
    private String storyType;

    @SerializedName(value = "schedule_time")
    private String scheduledTime;

    /**
     * Package-private, unlike its neighbours, so classes in the same package can read or write it
     * without the accessors.
     */
    @SerializedName(value = "hash_tags")
    String hashtags;

    @SerializedName(value = "story_desc")
    private String description;

    @SerializedName(value = "episode_info")
    private CreatorNoteModel creatorNoteModel;

    /**
     * The key is script_id, although the field and its setter are named for a contest; only
     * setContestId fills it.
     */
    @SerializedName(value = "script_id")
    private String contestId;

    @SerializedName(value = "module_id")
    private String moduleId;
    public PostCreateStoryModel(String storyTitle, String s3UniqueIdentifier, String imageS3UniqueKey, String duration, List<TagModel> tagModels, boolean created, String storyType, String showId, String scheduledTime, String hashtags, String description, CreatorNoteModel creatorNoteModel) {
        this.storyTitle = storyTitle;
        this.s3UniqueIdentifier = s3UniqueIdentifier;
        this.imageS3UniqueKey = imageS3UniqueKey;
        this.duration = duration;
        this.tagModels = tagModels;
        this.created = created;
        this.storyType = storyType;
        this.showId = showId;
        this.scheduledTime = scheduledTime;
        this.hashtags = hashtags;
        this.description = description;
        this.creatorNoteModel = creatorNoteModel;
        // Only the first tag decides module_id. For example, tags with ids "7" and "9" give
        // module_id "7". A null or empty list leaves it null. The value is not recomputed if the
        // tag list later changes, and setModuleId overwrites it.
        if(tagModels!=null && tagModels.size()>0) setModuleId(tagModels.get(0).getModuleId());
    }

    public CreatorNoteModel getCreatorNoteModel() {
        return creatorNoteModel;
    }

    public void setCreatorNoteModel(CreatorNoteModel creatorNoteModel) {
        this.creatorNoteModel = creatorNoteModel;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHashtags() {
        return hashtags;
    }

    public void setHashtags(String hashtags) {
        this.hashtags = hashtags;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public List<TagModel> getTagModels() {
        return tagModels;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
