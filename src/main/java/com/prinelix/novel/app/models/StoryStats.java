/*
 * Holds one story's counters and ratings as Gson reads them. Setters exist only for the comment
 * count, the like count and the liked flag. equals and hashCode cover every field, so two
 * snapshots match only when all counts, ratings and the liked flag agree. A changed like count
 * alone makes two otherwise equal snapshots differ.
 */
package com.prinelix.novel.app.models;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class StoryStats implements Serializable {

    @SerializedName(value = "total_plays")
    private long totalPlays;

    @SerializedName(value = "like_count")
    private long likeCount;

    @SerializedName(value = "share_count")
    private long shareCount;

    @SerializedName(value = "comment_count")
    private int commentCount;

    @SerializedName(value = "popularity")
    private double popularity;

    @SerializedName(value = "subscriber_count")
    private long subscriberCount;

    @SerializedName(value = "download_count")
    private long downloadCount;

    @SerializedName(value = "avg_rating")
    private float averageRating;

    @SerializedName(value = "story_rating")
    private float storyRating;

    @SerializedName(value = "voice_rating")
    private float voiceRating;

    /**
     * The background_rating key lands in editingRating and is read back through getEditingRating.
     */
    @SerializedName(value = "background_rating")
    private float editingRating;

    @SerializedName(value = "rating_count")
    private int ratingCount;

    @SerializedName(value = "is_liked")
    private boolean isLiked;

    /**
     * All numbers start at 0 and isLiked at false until Gson or the setters fill them.
     */
    public StoryStats() {
    }

    public float getAverageRating() {
        return averageRating;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public float getEditingRating() {
        return editingRating;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public double getPopularity() {
        return popularity;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public float getStoryRating() {
        return storyRating;
    }

    public long getSubscriberCount() {
        return subscriberCount;
    }

    public long getTotalPlays() {
        return totalPlays;
    }

    public float getVoiceRating() {
        return voiceRating;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }


    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain StoryStats.
        if (o == null || getClass() != o.getClass()) return false;
        StoryStats that = (StoryStats) o;
        // Floating-point fields go through Double.compare and Float.compare rather than ==. As a
        // result NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with the
        // boxed values hashed below.
        return totalPlays == that.totalPlays && likeCount == that.likeCount && shareCount == that.shareCount && Double.compare(that.popularity, popularity) == 0 && subscriberCount == that.subscriberCount && downloadCount == that.downloadCount && Float.compare(that.averageRating, averageRating) == 0 && Float.compare(that.storyRating, storyRating) == 0 && Float.compare(that.voiceRating, voiceRating) == 0 && Float.compare(that.editingRating, editingRating) == 0 && ratingCount == that.ratingCount && commentCount == that.commentCount && isLiked == that.isLiked;
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals. Changing likeCount, commentCount or isLiked
        // through the setters changes the hash, so an instance held as a HashMap key or HashSet
        // member can no longer be found after such a change.
        return Objects.hash(totalPlays, likeCount, shareCount, popularity, subscriberCount, downloadCount, averageRating, storyRating, voiceRating, editingRating, ratingCount, commentCount, isLiked);
    }
}
