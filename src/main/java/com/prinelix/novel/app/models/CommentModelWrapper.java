/*
 * Wraps one comments response: status and message, the comment list under "result", creator
 * details keyed by string, paging values and whether the user has already rated. The no-argument
 * constructor lets Gson run the field initializers, so a missing "result" or "creator_details" key
 * leaves an empty collection instead of null.
 */
package com.prinelix.novel.app.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CommentModelWrapper {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * An explicit JSON null still overwrites this empty default.
     */
    @SerializedName("result")
    private List<CommentModel> commentModelList = new ArrayList<>();

    /**
     * Keyed by string; callers look up a UserDetail here instead of inside each comment.
     */
    @SerializedName("creator_details")
    private Map<String ,UserDetail> userDetails = new HashMap<>();

    @SerializedName("next_ptr")
    private int nextPtr;

    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("user_given_rating")
    private boolean hasUserGivenRating;

    @SerializedName("last_fetched_comment_id")
    private String lastFetchedCommentId;

    public CommentModelWrapper() {
    }

    public List<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public String getLastFetchedCommentId() {
        return lastFetchedCommentId;
    }

    public void setLastFetchedCommentId(String lastFetchedCommentId) {
        this.lastFetchedCommentId = lastFetchedCommentId;
    }

    public int getNextPtr() {
        return nextPtr;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Map<String, UserDetail> getUserDetails() {
        return userDetails;
    }

    public boolean isHasUserGivenRating() {
        return hasUserGivenRating;
    }

    public void setNextPtr(int nextPtr) {
        this.nextPtr = nextPtr;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * For building a wrapper in the app: the list is stored as given, even if null, and status,
     * message, nextPtr and lastFetchedCommentId keep their defaults.
     */
    public CommentModelWrapper(List<CommentModel> commentModelList, int totalCount, boolean hasUserGivenRating) {
        this.commentModelList = commentModelList;
        this.totalCount = totalCount;
        this.hasUserGivenRating = hasUserGivenRating;
    }
}
