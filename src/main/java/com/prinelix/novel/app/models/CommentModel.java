/*
 * A plain data holder whose getters smooth over missing data: entity type and user image come back
 * as "" for null, getComment trims, and getReplies creates its list on first use. The comment id
 * has two sources, a string that wins when non-empty and the "$oid" entry of the parsed _id map.
 * getCommentType turns which media URLs and text are present into a comma-joined label. The
 * transient fields commentData and fromReplies are skipped by both Gson and Java serialization, so
 * they are only ever set in memory. clone goes through the full constructor and then restores the
 * id string by hand.
 */
package com.prinelix.novel.app.models;

import android.text.TextUtils;

import com.prinelix.novel.model.CommentData;
import com.prinelix.novel.app.models.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Comment or reply from the comments API, mapped field by field through SerializedName names; Cloneable
 * for a mostly shallow copy.
 */
public class CommentModel extends Data implements Serializable , Cloneable{

    /**
     * Used by clone: every argument is stored as given, with no copying and no null checks, so a
     * null list here replaces the empty default. commentIdString, fromReplies, isCommentReported,
     * reason and reportedBy are not parameters and keep their defaults.
     */
    public CommentModel(String comment, Map<String, String> commentId, String userName, String userImage,
                        String commentCreatorUid, String creationTime, String objId, String storyId,
                        String taggedUsers, String taggedShowIds, int likesCount, List<CommentModel> replies,
                        String parentId, String entityType, float userRating, int storyRating, int voiceRating,
                        boolean isPinned, boolean isVip, ArrayList<String> pinnedBy, ArrayList<String> superLikedBy,
                        ArrayList<String> replied_by, boolean isSuperLiked, int editingRating, StoryModel showInfoModel,
                        boolean isCreatorNote, UserModel userModel, String showId, String bookId, String authorId,
                        String creatorId, String gifUrl, String voiceMessageUrl, String imageUrl, ArrayList<CommentData> commentData, Map<String, String> reportedByMap) {

        this.comment = comment;
        this.commentId = commentId;
        this.userName = userName;
        this.userImage = userImage;
        this.commentCreatorUid = commentCreatorUid;
        this.creationTime = creationTime;
        this.objId = objId;
        this.storyId = storyId;
        this.taggedUsers = taggedUsers;
        this.taggedShowIds = taggedShowIds;
        this.likesCount = likesCount;
        this.replies = replies;
        this.parentId = parentId;
        this.entityType = entityType;
        this.userRating = userRating;
        this.storyRating = storyRating;
        this.voiceRating = voiceRating;
        this.isPinned = isPinned;
        this.isVip = isVip;
        this.pinnedBy = pinnedBy;
        this.superLikedBy = superLikedBy;
        this.replied_by = replied_by;
        this.isSuperLiked = isSuperLiked;
        this.editingRating = editingRating;
        this.showInfoModel = showInfoModel;
        this.isCreatorNote = isCreatorNote;
        this.userModel = userModel;
        this.showId = showId;
        this.bookId = bookId;
        this.authorId = authorId;
        this.creatorId = creatorId;
        this.gifUrl = gifUrl;
        this.voiceMessageUrl = voiceMessageUrl;
        this.imageUrl = imageUrl;
        this.commentData = commentData;
        this.reportedByMap = reportedByMap;


    }

    /**
     * Builds a comment in the app rather than from JSON; field initializers have already run, so
     * the pinned, super-liked, replied and reported collections start empty, while replies stays
     * null until getReplies is called.
     */
    public CommentModel(String comment, String userName, String userImage, String storyId, String commentCreatorUid) {
        // commentData is transient and has no initializer, so without this line it would be null.
        this.commentData = new ArrayList<>();
        this.comment = comment;
        this.userName = userName;
        this.userImage = userImage;
        this.storyId = storyId;
        this.commentCreatorUid = commentCreatorUid;
    }
    @SerializedName("is_pinned")
    private boolean isPinned = false;

    @SerializedName("is_vip")
    private boolean isVip = false;

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    /**
     * Gson can skip these initializers when it allocates a class that has no no-argument
     * constructor, so after parsing this list may be null; getPinnedByClone checks for that.
     */
    @SerializedName("pinned_by")
    private ArrayList<String> pinnedBy = new ArrayList<>(0);

    /**
     * ArrayList.clone copies the list but not its strings, which is enough because strings cannot
     * change; changes to the copy's pins leave the original untouched.
     */
    public ArrayList<String> getPinnedByClone() {
        return pinnedBy == null ? null : (ArrayList<String>) pinnedBy.clone();
    }

    public void setPinnedBy(ArrayList<String> pinnedBy) {
        this.pinnedBy = pinnedBy;
    }

    /**
     * Like reason and reportedBy, this flag is not a constructor parameter, so a clone starts with
     * false here.
     */
    @SerializedName("is_comment_reported")
    private boolean isCommentReported;

    @SerializedName("reason")
    private String reason;

    @SerializedName("reported_by")
    private String reportedBy;

    @SerializedName("super_liked_by")
    private ArrayList<String> superLikedBy = new ArrayList<>(0);

    @SerializedName("replied_by")
    private ArrayList<String> replied_by = new ArrayList<>(0);


    /**
     * Raw HashMap default; its key and value types come only from the field declaration.
     */
    @SerializedName("reported_by_map")
    private Map<String, String> reportedByMap = new HashMap();

    @SerializedName("comment")
    private String comment;

    /**
     * Parsed from the "_id" object; getCommentId reads only its "$oid" key.
     */
    @SerializedName("_id")
    private Map<String, String> commentId;

    /**
     * Not tied to any JSON key name, and set only through setCommentIdString or setCommentString;
     * when non-empty it overrides the map id.
     */
    private String commentIdString = "";

    @SerializedName("comment_creator_name")
    private String userName;

    @SerializedName("comment_creator_image")
    private String userImage;

    @SerializedName("comment_creator_uid")
    private String commentCreatorUid;

    @SerializedName("comment_creation_time")
    private String creationTime;

    @SerializedName("like_count")
    private int likesCount;


    /**
     * Package-private and mapped from "comment_id", a key separate from the "_id" map behind
     * getCommentId.
     */
    @SerializedName("comment_id")
    String objId;

    @SerializedName("story_id")
    private String storyId;

    @SerializedName("to_uids")
    private String taggedUsers;

    @SerializedName("to_show_ids")
    private String taggedShowIds;

    /**
     * Nested replies use the same model, read from the "comments" key; the field can be null until
     * getReplies fills it.
     */
    @SerializedName("comments")
    private List<CommentModel> replies;

    @SerializedName("is_super_liked")
    private boolean isSuperLiked;

    /**
     * Transient, so it is never written or read by Gson or Java serialization; a parsed comment
     * has it null until setCommentData is called.
     */
    private transient ArrayList<CommentData> commentData;

    /**
     * Also transient and left out of clone, so it resets to false in both cases.
     */
    private transient boolean fromReplies;

    @SerializedName("parent_comment_id")
    private String parentId;

    @SerializedName("entity_type")
    private String entityType;

    @SerializedName("user_rating")
    private float userRating;

    @SerializedName("story_rating")
    private int storyRating;

    @SerializedName("voice_rating")
    private int voiceRating;

    @SerializedName("background_rating")
//    background rating is the editing rating.
    private int editingRating;

    @SerializedName("show_info")
    private StoryModel showInfoModel;

    @SerializedName("is_creator_note")
    private boolean isCreatorNote;

    @SerializedName("user")
    private UserModel userModel;

    @SerializedName("show_id")
    private String showId;

    @SerializedName("book_id")
    private String bookId;

    @SerializedName("author_id")
    private String authorId;

    @SerializedName("creator_id")
    private String creatorId;

    @SerializedName("gif_url")
    private String gifUrl;

    @SerializedName("voice_mes_url")
    private String voiceMessageUrl;

    @SerializedName("image_url")
    private String imageUrl;

    public int getVoiceRating() {
        return voiceRating;
    }

    public void setVoiceRating(int voiceRating) {
        this.voiceRating = voiceRating;
    }

    public String getVoiceMessageUrl() {
        return voiceMessageUrl;
    }

    public void setVoiceMessageUrl(String voiceMessageUrl) {
        this.voiceMessageUrl = voiceMessageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReason() {
        return reason;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * Never returns null: a missing type comes back as "", so callers can compare it without a
     * null check.
     */
    public String getEntityType() {
        return entityType == null ? "" : entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public boolean isCommentReported() {
        return isCommentReported;
    }

    public void setCommentReported(boolean commentReported) {
        isCommentReported = commentReported;
    }

    public String getReportedBy() {
        return reportedBy;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public ArrayList<String> getReplied_by() {
        return replied_by;
    }

    public void setReplied_by(ArrayList<String> replied_by) {
        this.replied_by = replied_by;
    }

    public Map<String, String> getReportedByMap() {
        return reportedByMap;
    }

    public void setReportedByMap(Map<String, String> reportedByMap) {
        this.reportedByMap = reportedByMap;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCommentCreatorUid() {
        return commentCreatorUid;
    }

    public void setCommentCreatorUid(String commentCreatorUid) {
        this.commentCreatorUid = commentCreatorUid;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getTaggedShowIds() {
        return taggedShowIds;
    }

    public void setTaggedShowIds(String taggedShowIds) {
        this.taggedShowIds = taggedShowIds;
    }

    public boolean isSuperLiked() {
        return isSuperLiked;
    }

    public void setSuperLiked(boolean superLiked) {
        isSuperLiked = superLiked;
    }

    public StoryModel getShowInfoModel() {
        return showInfoModel;
    }

    public void setShowInfoModel(StoryModel showInfoModel) {
        this.showInfoModel = showInfoModel;
    }

    public boolean isCreatorNote() {
        return isCreatorNote;
    }

    public void setCreatorNote(boolean creatorNote) {
        isCreatorNote = creatorNote;
    }

    public int getEditingRating() {
        return editingRating;
    }

    public void setEditingRating(int editingRating) {
        this.editingRating = editingRating;
    }

    public String getTaggedUsers() {
        return taggedUsers;
    }

    public void setTaggedUsers(String taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    /**
     * Trims only for output; the stored text is unchanged. Null stays null, and "  hi " gives
     * "hi".
     */
    public String getComment() {
        String data = comment;
        if (data != null) {
            data = data.trim();
        }
        return data;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the string id wins only when it has
     * characters. Example: with commentIdString "" and _id {"$oid":"abc"}, the result is "abc". If
     * there is no map or no "$oid" key, the result is "", never null.
     */
    public String getCommentId() {
        if (!TextUtils.isEmpty(commentIdString)) {
            return commentIdString;
        }
        if (commentId == null) {
            return "";
        }
        String data = commentId.get("$oid");
        return data == null ? "" : data;
    }

    public String getCommentIdString() {
        return commentIdString;
    }

    public void setCommentIdString(String commentIdString) {
        this.commentIdString = commentIdString;
    }

    public void setCommentId(Map<String, String> commentId) {
        this.commentId = commentId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A null image becomes "", so image loaders always get a non-null string.
     */
    public String getUserImage() {
        return userImage == null ? "" : userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * Tests the fields in a fixed order (gif, image, audio, then text) and appends a label for
     * each non-empty one. Example: gif and text give "gif,text"; only an image gives "image,"
     * before the trailing comma is cut, so "image". Nothing present gives "". It uses the
     * untrimmed comment, so a comment of only spaces still counts as text here, while getComment
     * returns "" for it.
     */
    public String getCommentType() {
        String type = "";
        if (gifUrl != null && !gifUrl.isEmpty()) {
            type += "gif,";
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            type += "image,";
        }
        if (voiceMessageUrl != null && !voiceMessageUrl.isEmpty()) {
            type += "audio,";
        }

        if (comment != null && !comment.isEmpty()) {
            type += "text";
        }
        // drop the trailing separator
        if (!type.isEmpty() && type.lastIndexOf(",") == (type.length() - 1)) {
            type = type.substring(0, type.length() - 1);
        }
        return type;
    }

    /**
     * Creates the list once and stores it, so a caller that adds replies to the returned list
     * changes this model; the result is never null.
     */
    public List<CommentModel> getReplies() {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        return replies;
    }

    public void setReplies(List<CommentModel> replies) {
        this.replies = replies;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public int getStoryRating() {
        return storyRating;
    }

    public void setStoryRating(int storyRating) {
        this.storyRating = storyRating;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public ArrayList<String> getPinnedBy() {
        return pinnedBy;
    }

    public ArrayList<String> getSuperLikedBy() {
        return superLikedBy;
    }

    public void setSuperLikedBy(ArrayList<String> superLikedBy) {
        this.superLikedBy = superLikedBy;
    }

    /**
     * Writes the same field as setCommentIdString.
     */
    public void setCommentString(String commentString) {
        this.commentIdString = commentString;
    }

    public ArrayList<CommentData> getCommentData() {
        return commentData;
    }

    public void setCommentData(ArrayList<CommentData> commentData) {
        this.commentData = commentData;
    }

    public void setFromReplies(boolean fromReplies) {
        this.fromReplies = fromReplies;
    }

    public boolean isFromReplies() {
        return fromReplies;
    }

    /**
     * Only pinnedBy is copied; replies, superLikedBy, replied_by, reportedByMap, commentData,
     * showInfoModel and userModel are the same objects as in the original, so changing them in
     * place shows up in both.
     */
    @Override
    public CommentModel clone() {
        CommentModel clonedModel = new CommentModel(comment, commentId,
                userName, userImage, commentCreatorUid,
                creationTime, objId, storyId,
                taggedUsers, taggedShowIds, likesCount,
                replies, parentId, entityType,
                userRating, storyRating, voiceRating,
                isPinned, isVip, getPinnedByClone(),
                superLikedBy, replied_by,
                isSuperLiked, editingRating, showInfoModel,
                isCreatorNote, userModel, showId,
                bookId, authorId, creatorId,
                gifUrl, voiceMessageUrl, imageUrl, commentData, reportedByMap);
        // The constructor takes no id string, so without this line the clone's getCommentId could
        // fall back to the "$oid" value and return a different id.
        clonedModel.setCommentString(commentIdString);

        return clonedModel;
    }
}
