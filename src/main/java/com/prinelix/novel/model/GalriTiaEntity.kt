/*
 * Holds one entity record that Gson fills from snake_case JSON keys, and lets it pass between
 * Android components by Parcel or by Java serialization. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because a Parcel stores values by position,
 * not by name.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GalriTiaEntity(
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("leaderboard_image")
    val leaderboardImage: String,
    @SerializedName("tab_text")
    val tabText: String,
    @SerializedName("topic_id")
    val topicId: String,
    @SerializedName("story_count")
    val storyCount: String
) :
    Data(), Serializable,Parcelable {

    /**
     * Writes the seven strings in constructor order. A new field must be added here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityType)
        parcel.writeString(headerText)
        parcel.writeString(iconUrl)
        parcel.writeString(leaderboardImage)
        parcel.writeString(tabText)
        parcel.writeString(topicId)
        parcel.writeString(storyCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalriTiaEntity> {
        override fun createFromParcel(parcel: Parcel): GalriTiaEntity {
            // Reads the strings back in the same order. The !! means a null read throws
            // NullPointerException, so every field must be non-null when written.
            return GalriTiaEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GalriTiaEntity?> {
            return arrayOfNulls(size)
        }
    }


}
