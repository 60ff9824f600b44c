/*
 * Carries a Gson-decoded author action on a comment, with an optional comment and optional primary
 * and secondary display info, and lets it pass through an Android Parcel. Each class writes its
 * fields in a fixed order, and its CREATOR reads them back positionally in that same order. The
 * outer class writes an int presence flag before each nested info object so that a null can be
 * restored. The nested classes write their three nullable strings directly, without flags.
 */
package com.prinelix.novel.app.comments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthorCommentMetaInformationWrapper(
    @SerializedName("action_type") val actionType: String,
    @SerializedName("comment_by_author") val commentByAuthor: CommentModel?,
    @SerializedName("primary_info") val primaryInfo: PrimaryInfo?,
    @SerializedName("secondary_info") val secondaryInfo: SecondaryInfo?
) : Parcelable {

    data class PrimaryInfo(
        @SerializedName("primary_color") val primaryColor: String?,
        @SerializedName("primary_icon_url") val primaryIconUrl: String?,
        @SerializedName("primary_text") val primaryText: String?
    ) : Parcelable {

        /**
         * Fields go in the order color, icon URL, text; createFromParcel reads them positionally,
         * so reordering either side silently swaps values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(primaryColor)
            dest.writeString(primaryIconUrl)
            dest.writeString(primaryText)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PrimaryInfo> {
            override fun createFromParcel(parcel: Parcel): PrimaryInfo =
                PrimaryInfo(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<PrimaryInfo?> = arrayOfNulls(size)
        }
    }

    data class SecondaryInfo(
        @SerializedName("secondary_color") val secondaryColor: String?,
        @SerializedName("secondary_icon_url") val secondaryIconUrl: String?,
        @SerializedName("secondary_text") val secondaryText: String?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(secondaryColor)
            dest.writeString(secondaryIconUrl)
            dest.writeString(secondaryText)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SecondaryInfo> {
            override fun createFromParcel(parcel: Parcel): SecondaryInfo =
                SecondaryInfo(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<SecondaryInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * This order must match createFromParcel below: action type, comment, primary flag and data,
     * secondary flag and data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // This compiles only because CommentModel is Serializable; a null comment is written and
        // read back as null.
        parcel.writeSerializable(commentByAuthor)
        // Presence flag: 0 means null and nothing follows, 1 means three PrimaryInfo strings
        // follow.
        if (primaryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryInfo.writeToParcel(parcel, flags)
        }
        if (secondaryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorCommentMetaInformationWrapper> {
        override fun createFromParcel(parcel: Parcel): AuthorCommentMetaInformationWrapper {
            // Action type is asserted non-null, so a parcel missing that string throws here
            // instead of producing a wrapper.
            return AuthorCommentMetaInformationWrapper(
                parcel.readString()!!,
                parcel.readSerializable() as CommentModel?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested creator consumes exactly three strings from the current parcel
                    // position, leaving it at the secondary flag.
                    PrimaryInfo.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SecondaryInfo.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<AuthorCommentMetaInformationWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
