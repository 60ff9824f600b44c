/*
 * Holds one chapter's data as decoded from JSON, with each property bound to a key by
 * @SerializedName, and lets the object travel between Android components either through Java
 * serialization or as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them. Nested ContestData and TemplateDetails each get a presence int before
 * their own fields, StoryStats goes through writeSerializable, and nullable booleans use the
 * two-int encoding from the companion helpers. Adding, removing or reordering a field on only one
 * side shifts every later read onto the wrong bytes.
 */
package com.prinelix.novel.app.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class ChapterModel(
    @SerializedName("natural_sequence_no")
    val naturalSequenceNumber: Int,

    @SerializedName("chapter_id")
    val chapterId: String?,

    @SerializedName("book_id")
    val bookId: String?,

    @SerializedName("chapter_title")
    val chapterTitle: String?,

    @SerializedName("create_time")
    val createTime: String?,

    @SerializedName("entity_type")
    val entityType: String?,

    @SerializedName("file_url")
    val fileUrl: String?,

    @SerializedName("text_file_url")
    val textFileUrl: String?,

    @SerializedName("days_since_upload")
    val daysSince: String,

    @SerializedName("contest")
    val contestData: ContestData?,

    @SerializedName("status")
    val chapterStatus:String,

    @SerializedName("stats")
    val chapterStats: StoryStats?,

    @SerializedName("show_reco")
    val showRecommendation: Boolean? = false,

    @SerializedName("show_rating")
    val showRating: Boolean? = false,

    @SerializedName("unlock_tag")
    val unlockTag: Boolean? = false,

    @SerializedName("is_locked")
    var isLocked: Boolean? = false,

    @SerializedName("is_scheduled_chapter")
    var isScheduledChapter: Boolean? = false,

    @SerializedName("free_tomorrow")
    var isFreeTomorrow: Boolean? = false,

    @SerializedName("lock_message")
    val lockMessage: String? = "",

    @SerializedName("epoch_for_unlock")
    val epochForUnlock: String? = "",

    @SerializedName("coins_to_unlock")
    val coinsToUnlock: String? = "",

    @SerializedName("chapter_message")
    val chapterEndMessage: String? = "",

    @SerializedName("free_app_preception")
    var freeAppPreception: Boolean? = false,

    @SerializedName("template_details")
    val templateDetails: TemplateDetails?,

    @SerializedName("short_story_flag")
    val shortStoryFlag:Boolean? = false

) : Serializable, Parcelable {
    // Mirrors writeToParcel step by step. The two !! reads are for daysSince and chapterStatus,
    // which are non-null properties, so a well-formed parcel always holds a string there. Each
    // nested object is read only when its preceding flag is nonzero.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ContestData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readSerializable() as StoryStats?,
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readNullableBoolean(),
        if (parcel.readInt() == 0) null else TemplateDetails.CREATOR.createFromParcel(parcel),
        parcel.readNullableBoolean()
    )


    // Every write here must have a matching read at the same position in the Parcel constructor,
    // including the flag ints for nested objects and nullable booleans.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(naturalSequenceNumber)
        parcel.writeString(chapterId)
        parcel.writeString(bookId)
        parcel.writeString(chapterTitle)
        parcel.writeString(createTime)
        parcel.writeString(entityType)
        parcel.writeString(fileUrl)
        parcel.writeString(textFileUrl)
        parcel.writeString(daysSince)
        // The flag tells the reader whether ContestData's fields follow. Absent gives one int 0,
        // while present gives 1 followed by whatever ContestData writes.
        if (contestData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contestData.writeToParcel(parcel, flags)
        }
        parcel.writeString(chapterStatus)
        // StoryStats is stored with Java serialization rather than as a Parcelable; null is
        // allowed, and the reader casts the result back to StoryStats?.
        parcel.writeSerializable(chapterStats)
        // Each of these takes one int when null and two ints otherwise, so the byte length of this
        // block varies with the values.
        parcel.writeNullableBoolean(showRecommendation)
        parcel.writeNullableBoolean(showRating)
        parcel.writeNullableBoolean(unlockTag)
        parcel.writeNullableBoolean(isLocked)
        parcel.writeNullableBoolean(isScheduledChapter)
        parcel.writeNullableBoolean(isFreeTomorrow)
        parcel.writeString(lockMessage)
        parcel.writeString(epochForUnlock)
        parcel.writeString(coinsToUnlock)
        parcel.writeString(chapterEndMessage)
        parcel.writeNullableBoolean(freeAppPreception)
        // Same presence-flag scheme as contestData, here feeding TemplateDetails.CREATOR on the
        // read side.
        if (templateDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            templateDetails.writeToParcel(parcel, flags)
        }
        // Last value written, so it must stay the last value read in the Parcel constructor.
        parcel.writeNullableBoolean(shortStoryFlag)
    }

    companion object {
        // A nullable boolean is stored as a presence flag followed by its value
        private fun Parcel.writeNullableBoolean(value: Boolean?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }

        /**
         * The flag is read first, and a second int is consumed only when that flag is nonzero. For
         * example, null is read from 0, true from 1 then 1, and false from 1 then 0.
         */
        private fun Parcel.readNullableBoolean(): Boolean? =
            if (readInt() == 0) null else readInt() != 0

        @JvmField
        val CREATOR: Parcelable.Creator<ChapterModel> = object : Parcelable.Creator<ChapterModel> {
            override fun createFromParcel(parcel: Parcel) = ChapterModel(parcel)
            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int) = arrayOfNulls<ChapterModel>(size)
        }
    }


    // Written inline inside the enclosing ChapterModel's parcel after its presence flag, so its
    // five values sit between contestData's block and shortStoryFlag.
    data class TemplateDetails(
        @SerializedName("template_type")
        val templateType: String?,

        @SerializedName("chapter_id")
        val chapterId: String?,

        @SerializedName("book_id")
        val bookId: String?,

        @SerializedName("template_id")
        val templateId: String?,

        @SerializedName("template_eligible")
        val isTemplateEligible: Boolean?,

        ) : Serializable, Parcelable {
        /**
         * Reads the four strings and then the nullable boolean, in the same order as writeToParcel
         * below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean()
        )

        /**
         * isTemplateEligible uses this class's own copy of the flag-plus-value boolean encoding,
         * which matches the outer one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(templateType)
            parcel.writeString(chapterId)
            parcel.writeString(bookId)
            parcel.writeString(templateId)
            parcel.writeNullableBoolean(isTemplateEligible)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        companion object {
            // A nullable boolean is stored as a presence flag followed by its value
            private fun Parcel.writeNullableBoolean(value: Boolean?) {
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }

            private fun Parcel.readNullableBoolean(): Boolean? =
                if (readInt() == 0) null else readInt() != 0

            @JvmField
            val CREATOR: Parcelable.Creator<TemplateDetails> =
                object : Parcelable.Creator<TemplateDetails> {
                    override fun createFromParcel(parcel: Parcel): TemplateDetails {
                        return TemplateDetails(parcel)
                    }

                    override fun newArray(size: Int): Array<TemplateDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
    // Returns 0 because no special objects such as file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
