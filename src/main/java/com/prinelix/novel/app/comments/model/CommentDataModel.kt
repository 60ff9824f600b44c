/*
 * Describes one comment as read from JSON by Gson, using the serialized names on each field. It
 * also implements Parcelable so a comment, with its nested replies and author meta entries, can
 * pass through a Parcel. writeToParcel and CREATOR.createFromParcel form one wire format and must
 * handle the same fields in the same order. Nullable maps and lists carry a 1/0 presence flag
 * before their count. Booleans travel as 1/0 ints.
 */
package com.prinelix.novel.app.comments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel

/**
 * Nearly every property has a default, so JSON may omit any key. The "comments" key nests replies
 * of this same type, so a comment can hold a tree of replies.
 */
data class CommentDataModel(

    @field:SerializedName("comment")
    val comment: String? = null,

    @field:SerializedName("_id")
    val commentId: Map<String, String>? = null,

    @field:SerializedName("comment_creator_name")
    val userName: String? = null,

    @field:SerializedName("comment_creator_image")
    val userImage: String? = null,

    @field:SerializedName("comment_creator_uid")
    val commentCreatorUid: String? = null,

    @field:SerializedName("comment_creation_time")
    val creationTime: String? = null,

    @field:SerializedName("comment_id")
    val objId: String? = null,

    @field:SerializedName("story_id")
    val storyId: String? = null,

    @field:SerializedName("to_uids")
    val taggedUsers: String? = null,

    @field:SerializedName("to_show_ids")
    val taggedShowIds: String? = null,

    @field:SerializedName("like_count")
    val likesCount: Int = 0,

    @field:SerializedName("comments")
    val replies: List<CommentDataModel>? = null,

    @field:SerializedName("parent_comment_id")
    val parentId: String? = null,

    @field:SerializedName("entity_type")
    val entityType: String? = null,

    @field:SerializedName("user_rating")
    val userRating: Float = 0f,

    @field:SerializedName("story_rating")
    val storyRating: Int = 0,

    @field:SerializedName("voice_rating")
    val voiceRating: Int = 0,

    @field:SerializedName("is_pinned")
    val isPinned: Boolean = false,

    @field:SerializedName("is_vip")
    val isVip: Boolean = false,

    @field:SerializedName("pinned_by")
    val pinnedBy: ArrayList<String>? = null,

    @field:SerializedName("super_liked_by")
    val superLikedBy: ArrayList<String>? = null,

    @field:SerializedName("replied_by")
    val repliedBy: ArrayList<String>? = null,

    @field:SerializedName("is_super_liked")
    val isSuperLiked: Boolean = false,

    @field:SerializedName("background_rating")
    val editingRating: Int = 0,

    @field:SerializedName("show_info")
    val showInfoModel: StoryModel? = null,

    @field:SerializedName("is_creator_note")
    val isCreatorNote: Boolean = false,

    @field:SerializedName("user")
    val userModel: UserModel? = null,

    @field:SerializedName("show_id")
    val showId: String? = null,

    @field:SerializedName("book_id")
    val bookId: String? = null,

    @field:SerializedName("author_id")
    val authorId: String? = null,

    @field:SerializedName("creator_id")
    val creatorId: String? = null,

    @field:SerializedName("gif_url")
    val gifUrl: String? = null,

    @field:SerializedName("voice_mes_url")
    val voiceMessageUrl: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("is_comment_reported")
    val isCommentReported: Boolean = false,

    @field:SerializedName("reported_by")
    val reportedBy: String? = null,

    @field:SerializedName("reason")
    val reason: String? = null,

    @field:SerializedName("reported_by_map")
    val reportedByMap: Map<String, String> = HashMap(),

    @field:SerializedName("action_type")
    val actionType: String? = null,

    @field:SerializedName("author_comment_meta")
    val authorCommentMetaInformationWrapperList: List<AuthorCommentMetaInformationWrapper>? = emptyList()

) : Parcelable {

    // Android finds a Parcelable's factory through a static field named CREATOR, which naming the
    // companion object this way supplies.
    companion object CREATOR :
        Parcelable.Creator<CommentDataModel> {
        /**
         * Covers the casts of the nullable-key LinkedHashMaps to Map<String, String>, which are
         * not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CommentDataModel {
            // Arguments are positional, so each read must match the constructor parameter at its
            // position and the write at the same step in writeToParcel; one misplaced read shifts
            // every later value.
            return CommentDataModel(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // This is reached only when the presence flag was 1. For a two-entry map, the
                    // reads are count 2, then key, value, key, value.
                    val count = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String?, String?>(count)

                    for (i in 0 until count) {
                        val mapKey = parcel.readString()
                        val mapValue = parcel.readString()
                        map[mapKey] = mapValue
                    }
                    map as Map<String, String>
                } else {
                    // A flag of 0 restores a null commentId rather than an empty map.
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() != 0){
                    // Each reply is read by recursing into this same factory, so the recursion
                    // goes as deep as the reply nesting.
                    val count = parcel.readInt()
                    val list = ArrayList<CommentDataModel>(count)
                    for (i in 0 until count) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                }else{
                    // A flag of 0 gives null replies. An empty list written with flag 1 and count
                    // 0 comes back as an empty ArrayList.
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readSerializable() as StoryModel?,
                parcel.readInt() != 0,
                parcel.readSerializable() as UserModel?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                run {
                    // This map has no presence flag because reportedByMap is non-null. The count
                    // is read at once, and a count of 0 gives an empty map.
                    val count = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(count)
                    for (i in 0 until count) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    map as Map<String, String>
                },
                parcel.readString(),
                if(parcel.readInt() != 0){
                    // This mirrors the replies block, but each entry is built by
                    // AuthorCommentMetaInformationWrapper's own CREATOR, which must read what its
                    // writeToParcel wrote.
                    val count = parcel.readInt()
                    val list = ArrayList<AuthorCommentMetaInformationWrapper>(count)
                    for (i in 0 until count) {
                        list.add(AuthorCommentMetaInformationWrapper.CREATOR.createFromParcel(parcel))
                    }
                    list
                }else{
                    null
                }
            )
        }

        /**
         * The Parcelable framework uses this to size arrays of this type, and it fills them with
         * nulls.
         */
        override fun newArray(size: Int): Array<CommentDataModel?> {
            return arrayOfNulls(size)
        }
    }

    // 0 means the contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write order here is the read order in createFromParcel. A field added or moved must
    // change both methods together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(comment)
        // A null map writes only 0. A non-null map writes 1, the size, then each key and value.
        // For example, one entry writes 1, 1, key, value.
        if (commentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeInt(commentId.size)
                for ((key, value) in commentId) {
                    writeString(key)
                    writeString(value)
                }
            }
        }
        parcel.writeString(userName)
        parcel.writeString(userImage)
        parcel.writeString(commentCreatorUid)
        parcel.writeString(creationTime)
        parcel.writeString(objId)
        parcel.writeString(storyId)
        parcel.writeString(taggedUsers)
        parcel.writeString(taggedShowIds)
        parcel.writeInt(likesCount)
        // Each reply writes itself recursively with the same flags, so its whole subtree sits
        // inline before parentId.
        if (replies == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeInt(replies.size)
                for(commentDataModel in replies){
                    // The replies use the same Parcel, so their bytes come directly after the
                    // count.
                    commentDataModel.writeToParcel(this, flags)
                }
            }
        }
        parcel.writeString(parentId)
        parcel.writeString(entityType)
        parcel.writeFloat(userRating)
        parcel.writeInt(storyRating)
        parcel.writeInt(voiceRating)
        // Booleans become 1 or 0, and the reader turns any nonzero value back into true.
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isVip) 1 else 0)
        // These lists need no presence flag here, because writeStringList records a null list
        // itself and createStringArrayList reads it back as null.
        parcel.writeStringList(pinnedBy)
        parcel.writeStringList(superLikedBy)
        parcel.writeStringList(repliedBy)
        parcel.writeInt(if (isSuperLiked) 1 else 0)
        parcel.writeInt(editingRating)
        // The story and user models go through Java serialization in the Parcel instead of a
        // Parcelable format. The reader casts them back with readSerializable.
        parcel.writeSerializable(showInfoModel)
        parcel.writeInt(if (isCreatorNote) 1 else 0)
        parcel.writeSerializable(userModel)
        parcel.writeString(showId)
        parcel.writeString(bookId)
        parcel.writeString(authorId)
        parcel.writeString(creatorId)
        parcel.writeString(gifUrl)
        parcel.writeString(voiceMessageUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isCommentReported) 1 else 0)
        parcel.writeString(reportedBy)
        parcel.writeString(reason)
        // Inside apply, the unqualified writeString calls target this same parcel. Only the size
        // and the entries are written, with no presence flag, to match the flagless read in
        // createFromParcel.
        parcel.apply {
            reportedByMap.let {mReportedByMap ->
                parcel.writeInt(mReportedByMap.size)
                for ((key, value) in mReportedByMap) {
                    writeString(key)
                    writeString(value)
                }
            }

        }
        parcel.writeString(actionType)
        // The list defaults to empty but is nullable. Null writes 0, while an empty list writes 1
        // then 0, so the two cases stay distinct after a round trip.
        if (authorCommentMetaInformationWrapperList == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                // Each wrapper writes its own fields in sequence into this Parcel right after the
                // count, as AuthorCommentMetaInformationWrapper's CREATOR expects.
                writeInt(authorCommentMetaInformationWrapperList.size)
                for(authorCommentMetaInformationWrapper in authorCommentMetaInformationWrapperList){
                    authorCommentMetaInformationWrapper.writeToParcel(this, flags)
                }
            }
        }

    }

}
