/*
 * Pairs an action type string with a user id and makes the pair parcelable.
 */
package com.prinelix.novel.app.comments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserActionOnCommentBody(
    @SerializedName("action_type")
    val actionType: String = AuthorActionTypes.NONE.type,

    @SerializedName("user_id")
    val userId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserActionOnCommentBody> {
        override fun createFromParcel(parcel: Parcel): UserActionOnCommentBody {
            // Action type is asserted non-null because writeToParcel always writes a non-null
            // actionType, while userId may read back as null.
            return UserActionOnCommentBody(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<UserActionOnCommentBody?> {
            return arrayOfNulls(size)
        }
    }
}
