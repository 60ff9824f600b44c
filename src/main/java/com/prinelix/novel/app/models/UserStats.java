package com.prinelix.novel.app.models;

import java.io.Serializable;

import serialization.JsonFieldName;

/**
 * Profile counters for a user or other entity, named by entity type and id.
 */
public class UserStats implements Serializable {

    @JsonFieldName(value = "total_plays")
    private long totalPlays;

    @JsonFieldName(value = "like_count")
    private long likeCount;

    @JsonFieldName(value = "share_count")
    private long shareCount;

    @JsonFieldName(value = "popularity")
    private double popularity;

    @JsonFieldName(value = "subscriber_count")
    private long subscriberCount;

    /**
     * Shows and stories counted separately, both as long.
     */
    @JsonFieldName(value = "number_of_shows")
    private long numberOfShows;

    @JsonFieldName(value = "number_of_stories")
    private long numberOfStories;

    @JsonFieldName(value = "subscription_count")
    private long subscriptionCount;

    @JsonFieldName(value = "entity_type")
    private String entityType;

    @JsonFieldName(value = "entity_id")
    private String entityId;

    /**
     * The only counter with a setter, so local updates change just this value.
     */
    @JsonFieldName(value = "library_count")
    private long libraryCount;

    /**
     * Empty constructor; counters start at 0 and strings at null.
     */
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

    /**
     * Replaces the value read from JSON.
     */
    public void setLibraryCount(long libraryCount) {
        this.libraryCount = libraryCount;
    }
}
