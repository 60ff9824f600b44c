/*
 * Holds one comment as Gson maps it from and to JSON, with each annotated field bound to its key
 * and replies nested as a list of the same type. Identity comes from getCommentId, which prefers a
 * string id set in code and otherwise reads the "$oid" entry of the parsed id map. getCommentType
 * derives a label from which media and text fields are non-empty. Copies are made through clone,
 * which rebuilds the object with the full constructor, copies only the pinned-by list and shares
 * every other reference with the original. Fields marked transient are skipped by Java
 * serialization and by Gson's default exclusion of transient fields.
 */
package com.prinelix.novel.app.comments.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.model.CommentData;
import com.prinelix.novel.app.models.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloneable is honoured by an overridden clone that never calls super.clone, so field copying
 * depends entirely on the full constructor's argument list. Serializable writes every
 * non-transient field, which needs the referenced field types to be serializable too.
 */
public class CommentModel extends Data implements Serializable, Cloneable {
    @SerializedName("comment")
    private String comment;
    /**
     * The id arrives as a JSON object rather than a plain string; for example {"$oid": "abc"}
     * makes getCommentId return "abc" when no string id has been set.
     */
    @SerializedName("_id")
    private Map<String, String> commentId;
    @SerializedName("voice_mes_url")
    private String voiceMessageUrl;
    @SerializedName("gif_url")
    private String gifUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("comment_creator_name")
    private String userName;
    @SerializedName("comment_creator_image")
    private String userImage;
    @SerializedName("comment_creator_uid")
    private String commentCreatorUid;
    @SerializedName("comment_creation_time")
    private String creationTime;
    /**
     * Package-private and bound to its own key, separate from the id map; getCommentId never reads
     * it.
     */
    @SerializedName("comment_id")
    String objId;
    @SerializedName("story_id")
    private String storyId;
    @SerializedName("to_uids")
    private String taggedUsers;
    @SerializedName("to_show_ids")
    private String taggedShowIds;
    @SerializedName("like_count")
    private int likesCount;
    /**
     * Nested comments of this same type. The field stays null when the key is absent, which
     * getReplies covers.
     */
    @SerializedName("comments")
    private List<CommentModel> replies;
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
    /**
     * The initial values on this and the following fields apply to the five-argument constructor;
     * the full constructor overwrites them with whatever it is given, including null.
     */
    @SerializedName("is_pinned")
    private boolean isPinned = false;
    @SerializedName("is_vip")
    private boolean isVip = false;
    @SerializedName("pinned_by")
    private ArrayList<String> pinnedBy = new ArrayList<>(0);
    @SerializedName("super_liked_by")
    private ArrayList<String> superLikedBy = new ArrayList<>(0);
    @SerializedName("replied_by")
    private ArrayList<String> replied_by = new ArrayList<>(0);

    @SerializedName("is_super_liked")
    private boolean isSuperLiked;
    @SerializedName("background_rating")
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
    @SerializedName("is_comment_reported")
    private boolean isCommentReported;
    @SerializedName("reason")
    private String reason;
    @SerializedName("user_action")
    private UserActionOnCommentBody userActionOnCommentBody;

    /**
     * Starts empty for the five-argument constructor, but the full constructor and clone assign
     * the passed map, which may be null.
     */
    @SerializedName("reported_by_map")
    private Map<String, String> reportedByMap = new HashMap<>();
    @SerializedName("is_liked_by_author")
    private boolean isLikedByAuthor;

    @SerializedName("reported_by")
    private String reportedBy;

    /**
     * Same rule as the other initialised collections: only the five-argument constructor keeps
     * this empty list, while the full constructor replaces it with its argument.
     */
    @SerializedName("author_comment_meta")
    private ArrayList<AuthorCommentMetaInformationWrapper> authorCommentMetaInformationWrapperList = new ArrayList<>();
    /**
     * Carries no SerializedName, unlike the fields above.
     */
    private boolean isLiked;
    /**
     * Takes priority over the id map in getCommentId; an empty string means unset, so the default
     * "" sends lookups to the map.
     */
    private String commentIdString = "";
    /**
     * Boxed so it has three states; it stays null until setCollapsed is called, since neither
     * constructor assigns it.
     */
    private Boolean isCollapsed;
    /**
     * Not serialized, so after deserialization fromReplies reads false and commentData reads null.
     */
    private transient boolean fromReplies;
    private transient ArrayList<CommentData> commentData;

    /**
     * Assigns references exactly as passed, without copying. It leaves isCommentReported, reason,
     * userActionOnCommentBody, reportedBy, isLiked, commentIdString, isCollapsed and fromReplies
     * at their defaults, so a field added to the class is copied by clone only if it is added to
     * this list and to the call in clone.
     */
    public CommentModel(String comment,
                        Map<String, String> commentId,
                        String userName,
                        String userImage,
                        String commentCreatorUid,
                        String creationTime,
                        String objId,
                        String storyId,
                        String taggedUsers,
                        String taggedShowIds,
                        int likesCount,
                        List<CommentModel> replies,
                        String parentId,
                        String entityType,
                        float userRating,
                        int storyRating,
                        int voiceRating,
                        boolean isPinned,
                        boolean isVip,
                        ArrayList<String> pinnedBy,
                        ArrayList<String> superLikedBy,
                        ArrayList<String> replied_by,
                        boolean isSuperLiked,
                        int editingRating,
                        StoryModel showInfoModel,
                        boolean isCreatorNote,
                        UserModel userModel,
                        String showId,
                        String bookId,
                        String authorId,
                        String creatorId,
                        String gifUrl,
                        String voiceMessageUrl,
                        String imageUrl,
                        ArrayList<CommentData> commentData,
                        Map<String, String> reportedByMap,
                        ArrayList<AuthorCommentMetaInformationWrapper> authorCommentMetaInformationWrapperList,
                        boolean isLikedByAuthor) {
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
        this.authorCommentMetaInformationWrapperList = authorCommentMetaInformationWrapperList;
        this.isLikedByAuthor = isLikedByAuthor;
    }

    public ArrayList<AuthorCommentMetaInformationWrapper> getAuthorCommentMetaInformationWrapperList() {
        return authorCommentMetaInformationWrapperList;
    }

    public void setAuthorCommentMetaInformationWrapperList(ArrayList<AuthorCommentMetaInformationWrapper> authorCommentMetaInformationWrapperList) {
        this.authorCommentMetaInformationWrapperList = authorCommentMetaInformationWrapperList;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Trims on read only; the stored value keeps its whitespace, and getCommentType checks the raw
     * field, so a comment of "  " returns "" here yet still counts as text there.
     */
    public String getComment() {
        return comment != null ? comment.trim() : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentCreatorUid() {
        return commentCreatorUid;
    }

    public void setCommentCreatorUid(String commentCreatorUid) {
        this.commentCreatorUid = commentCreatorUid;
    }

    public ArrayList<CommentData> getCommentData() {
        return commentData;
    }

    public void setCommentData(ArrayList<CommentData> commentData) {
        this.commentData = commentData;
    }

    /**
     * Resolution order is the string id, then the map's "$oid" entry, then ""; the result is never
     * null.
     */
    public String getCommentId() {
        if (!TextUtils.isEmpty(commentIdString)) {
            return commentIdString;
        }

        if (commentId == null) {
            return "";
        }

        // A map present without the "$oid" key, or with a null value for it, also yields "".
        String s = commentId.get("$oid");
        if (s == null) {
            return "";
        }
        return s;
    }

    public void setCommentId(Map<String, String> commentId) {
        this.commentId = commentId;
    }

    public String getCommentIdString() {
        return commentIdString;
    }

    public void setCommentIdString(String commentIdString) {
        this.commentIdString = commentIdString;
    }

    /**
     * Appends labels in the fixed order gif, image, audio, text, each media label with a trailing
     * comma. For example, gif and audio present with no text builds "gif,audio,", trimmed to
     * "gif,audio"; all four give "gif,image,audio,text"; none gives "".
     */
    public String getCommentType() {
        String commentType = "";

        if (gifUrl != null && !gifUrl.isEmpty()) {
            commentType += "gif,";
        }

        if (imageUrl != null && !imageUrl.isEmpty()) {
            commentType += "image,";
        }

        if (voiceMessageUrl != null && !voiceMessageUrl.isEmpty()) {
            commentType += "audio,";
        }

        if (comment != null && !comment.isEmpty()) {
            commentType += "text";
        }

        // Needed before the comma check: for "" lastIndexOf returns -1 and length - 1 is also -1,
        // so the check would match and substring(0, -1) would throw.
        if (commentType.isEmpty()) {
            return commentType;
        }

        // True only when text is absent, because "text" is the one label appended without a comma.
        if (commentType.lastIndexOf(",") == commentType.length() - 1) {
            commentType = commentType.substring(0, commentType.length() - 1);
        }
        return commentType;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public int getEditingRating() {
        return editingRating;
    }

    public void setEditingRating(int editingRating) {
        this.editingRating = editingRating;
    }

    /**
     * Maps null to "" so callers can compare without a null check.
     */
    public String getEntityType() {
        return entityType == null ? "" : entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLikesCount() {
        return likesCount;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ArrayList<String> getPinnedBy() {
        return pinnedBy;
    }

    /**
     * ArrayList.clone returns Object and gives a new list holding the same string references,
     * hence the unchecked cast; changes to the copy's membership leave this model's list
     * untouched.
     */
    public ArrayList<String> getPinnedByClone() {
        return pinnedBy == null ? null : (ArrayList<String>) pinnedBy.clone();
    }

    public void setPinnedBy(ArrayList<String> pinnedBy) {
        this.pinnedBy = pinnedBy;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<String> getReplied_by() {
        return replied_by;
    }

    public void setReplied_by(ArrayList<String> replied_by) {
        this.replied_by = replied_by;
    }

    /**
     * Creates and stores an empty list on first access when none exists, so items a caller adds to
     * the returned list stay on this model.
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

    public String getReportedBy() {
        return reportedBy;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public Map<String, String> getReportedByMap() {
        return reportedByMap;
    }

    public void setReportedByMap(Map<String, String> reportedByMap) {
        this.reportedByMap = reportedByMap;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public StoryModel getShowInfoModel() {
        return showInfoModel;
    }

    public void setShowInfoModel(StoryModel showInfoModel) {
        this.showInfoModel = showInfoModel;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public int getStoryRating() {
        return storyRating;
    }

    public void setStoryRating(int storyRating) {
        this.storyRating = storyRating;
    }

    public ArrayList<String> getSuperLikedBy() {
        return superLikedBy;
    }

    public void setSuperLikedBy(ArrayList<String> superLikedBy) {
        this.superLikedBy = superLikedBy;
    }

    public String getTaggedShowIds() {
        return taggedShowIds;
    }

    public void setTaggedShowIds(String taggedShowIds) {
        this.taggedShowIds = taggedShowIds;
    }

    public String getTaggedUsers() {
        return taggedUsers;
    }

    public void setTaggedUsers(String taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public UserActionOnCommentBody getUserActionOnCommentBody() {
        return userActionOnCommentBody;
    }

    public void setUserActionOnCommentBody(UserActionOnCommentBody userActionOnCommentBody) {
        this.userActionOnCommentBody = userActionOnCommentBody;
    }

    /**
     * Maps null to "" so the result is never null.
     */
    public String getUserImage() {
        return userImage == null ? "" : userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public String getVoiceMessageUrl() {
        return voiceMessageUrl;
    }

    public void setVoiceMessageUrl(String voiceMessageUrl) {
        this.voiceMessageUrl = voiceMessageUrl;
    }

    public int getVoiceRating() {
        return voiceRating;
    }

    public void setVoiceRating(int voiceRating) {
        this.voiceRating = voiceRating;
    }

    /**
     * May return null when never set; unboxing the result into a boolean would then throw
     * NullPointerException.
     */
    public Boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(Boolean collapsed) {
        isCollapsed = collapsed;
    }

    public boolean isCommentReported() {
        return isCommentReported;
    }

    public void setCommentReported(boolean commentReported) {
        isCommentReported = commentReported;
    }

    public boolean isCreatorNote() {
        return isCreatorNote;
    }

    public void setCreatorNote(boolean creatorNote) {
        isCreatorNote = creatorNote;
    }

    public boolean isFromReplies() {
        return fromReplies;
    }

    public void setFromReplies(boolean fromReplies) {
        this.fromReplies = fromReplies;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isLikedByAuthor() {
        return isLikedByAuthor;
    }

    public void setLikedByAuthor(boolean likedByAuthor) {
        isLikedByAuthor = likedByAuthor;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isSuperLiked() {
        return isSuperLiked;
    }

    public void setSuperLiked(boolean superLiked) {
        isSuperLiked = superLiked;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Writes the same field as setCommentIdString; clone uses this one to carry the string id
     * across.
     */
    public void setCommentString(String commentString) {

        this.commentIdString = commentString;
    }

    /**
     * Only pinnedBy is copied into a new list; replies, superLikedBy, replied_by, reportedByMap,
     * the meta list, commentData and the nested models are shared, so mutating them through the
     * clone also changes the original. Fields the full constructor skips start at their defaults
     * in the copy.
     */
    @Override
    public CommentModel clone() {
        CommentModel commentModel = new CommentModel(
                comment,
                commentId,
                userName,
                userImage,
                commentCreatorUid,
                creationTime,
                objId,
                storyId,
                taggedUsers,
                taggedShowIds,
                likesCount,
                replies,
                parentId,
                entityType,
                userRating,
                storyRating,
                voiceRating,
                isPinned,
                isVip,
                getPinnedByClone(),
                superLikedBy,
                replied_by,
                isSuperLiked,
                editingRating,
                showInfoModel,
                isCreatorNote,
                userModel,
                showId,
                bookId,
                authorId,
                creatorId,
                gifUrl,
                voiceMessageUrl,
                imageUrl,
                commentData,
                reportedByMap,
                authorCommentMetaInformationWrapperList,
                isLikedByAuthor
        );
        // The full constructor leaves the string id as "", so it is restored here; without it the
        // clone's getCommentId would fall back to the id map.
        commentModel.setCommentString(this.commentIdString);


        return commentModel;
    }

    /**
     * Builds a comment from text and author details only. It sets commentData to an empty list,
     * the initialised lists and map keep their empty defaults, and every other field stays null,
     * zero or false.
     */
    public CommentModel(String comment, String userName, String userImage, String storyId, String commentCreatorUid) {
        commentData = new ArrayList<>();
        this.comment = comment;
        this.userName = userName;
        this.userImage = userImage;
        this.storyId = storyId;
        this.commentCreatorUid = commentCreatorUid;
    }
}
