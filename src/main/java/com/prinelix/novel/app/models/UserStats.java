/*
 * Holds aggregate counters for one entity as Gson reads them: plays, likes, shares, popularity,
 * subscribers, subscriptions, shows, stories and library size, plus the entity type and id they
 * describe. Only libraryCount has a setter, so it alone can change after parsing. There is no
 * equals or hashCode, so two instances compare by identity.
 */
package com.prinelix.novel.app.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserStats implements Serializable {

    /**
     * The counts are long, so values above the int limit of 2,147,483,647 still parse.
     */
    @SerializedName(value = "total_plays")
    private long totalPlays;

    @SerializedName(value = "like_count")
    private long likeCount;

    @SerializedName(value = "share_count")
    private long shareCount;

    @SerializedName(value = "popularity")
    private double popularity;

    @SerializedName(value = "subscriber_count")
    private long subscriberCount;

    @SerializedName(value = "number_of_shows")
    private long numberOfShows;

    @SerializedName(value = "number_of_stories")
    private long numberOfStories;

    /**
     * subscription_count is a separate key from subscriber_count above, and the two getters return
     * the values independently.
     */
    @SerializedName(value = "subscription_count")
    private long subscriptionCount;

    @SerializedName(value = "entity_type")
    private String entityType;

    @SerializedName(value = "entity_id")
    private String entityId;

    @SerializedName(value = "library_count")
    private long libraryCount;

    public UserStats() {
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public long getLibraryCount() {
        return libraryCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getNumberOfShows() {
        return numberOfShows;
    }

    public long getNumberOfStories() {
        return numberOfStories;
    }

    public double getPopularity() {
        return popularity;
    }

    public long getShareCount() {
        return shareCount;
    }

    public long getSubscriberCount() {
        return subscriberCount;
    }

    public long getSubscriptionCount() {
        return subscriptionCount;
    }

    public long getTotalPlays() {
        return totalPlays;
    }

    public void setLibraryCount(long libraryCount) {
        this.libraryCount = libraryCount;
    }
}
