/*
 * Describes a book record that Gson fills from JSON by the key names in each @SerializedName,
 * along with three nested value types used for its social links, group details and source module.
 * BookModel extends Data and is Serializable. The nested types are both Serializable and
 * Parcelable: each writes its fields to a Parcel in declaration order and reads them back in that
 * same order through a secondary constructor that its CREATOR calls. A Parcel stores no field
 * names, so writes and reads must stay in step.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * For redirectedFromNovel, Gson accepts either the primary key, which contains a space, or the
 * alternate key without the space. Fields declared var, such as chapterModel, chapters, entityType
 * and cardDetails, can be reassigned after parsing; the others are fixed once built.
 */
data class BookModel(
    @SerializedName("book_id") val bookId: String?,
    @SerializedName("first_chapter_id") val firstChapterId: String?,
    @SerializedName("chapter_model") var chapterModel: ChapterModel?,
    @SerializedName("book_title") val bookTitle: String?,
    @SerializedName("book_type") val bookType: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("free_novel_icon_url") val freeNoveIconUrl: String?,
    @SerializedName("chapter_count") val chapterCount: Int,
    @SerializedName("free_novels_module_info") var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null,
    @SerializedName("chapters") var chapters: List<ChapterModel>,
    @SerializedName("create_time") val createTime: String?,
    @SerializedName("created_by") val createdBy: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("description_en") val descriptionEn: String?,
    @SerializedName("entity_type") var entityType: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("completed") val isBookCompleted: Boolean? = false,
    @SerializedName("language") val language: String?,
    @SerializedName("next_url") val nextUrl: String?,
    @SerializedName("prev_url") val prevUrl: String?,
    @SerializedName("upload_freq") val uploadFreq: Int,
    @SerializedName("word_count") val wordCount: Int,
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("stats") val bookStats: StoryStats?,
    @SerializedName("offer_details") var offerDetails: ShowOffer? = null,
    @SerializedName(value = "redirected_from_ novel", alternate = ["redirected_from_novel"]) var redirectedFromNovel: Boolean? = false,
    @SerializedName("author_info") val authorInfo: BookAuthorInfo?,
    @SerializedName("is_review_preselected") val isReviewPreselected: Boolean? = false,
    @SerializedName("is_preselected") val isPreselected: Boolean? = false,
    @SerializedName("leader_board_topic_id") val leaderBoardId: String?,
    @SerializedName("rank_text") val rankText: String?,
    @SerializedName("leader_board_image_url") val leaderBoardImgUrl: String?,
    @SerializedName("is_disabled") val isDisabled: Int? = 0,
    @SerializedName("read_progress") val readProgress: Float? = null,
    @SerializedName("last_read_chapter") val lastReadChapter: String? = null,
    @SerializedName("daily_unlocked_chapters_available") val isDailyUnlockedEpisodesAvailable: Boolean? = false,
    @SerializedName("daily_unlocked_chapters_label") val dailyUnlockedChaptersLabel: String?,
    @SerializedName("new_chapters_available") val isNewChaptersAvailable: Boolean? = false,
    @SerializedName("new_chapters_label") val newChaptersLabel: String?,
    @SerializedName("card_details") var cardDetails: CardDetails? = null,
    @SerializedName("should_show_card_details") var shouldShowCardDetails: Boolean? = false,
    @SerializedName("upload_freq_details") val uploadFreqDetails: BookUploadFreqDetails?,
    @SerializedName("status") val status: String?,
    @SerializedName("algo_name") val algoName: String? = "",
    @SerializedName("module_id") val moduleId: String? = "",
    @SerializedName("module_name") val moduleName: String? = "",
    @SerializedName("edit")
    val editRedirectionLink: String?,
    @SerializedName("social_media_handle") val socialMediaHandle: List<SocialMediaHandle>?,
    @SerializedName("telegram_details") val telegramDetails: TelegramDetails?,
    @SerializedName("source_module_details") val sourceModuleDetails:SourceModuleDetails?
) : Data(), Serializable{

    // One social media link for the book: iconName, iconUrl and packageName are non-null, and text
    // may be null.
    data class SocialMediaHandle(
        @SerializedName("icon_name") val iconName:String,
        @SerializedName("icon_url") val iconUrl:String,
        @SerializedName("package_name") val packageName:String,
        @SerializedName("text") val text:String?
    ): Parcelable, Serializable {
        /**
         * Reads the four strings in the order writeToParcel writes them. The !! on the first three
         * throws NullPointerException if the parcel holds null there, so writers must always
         * supply those three values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        /**
         * Field order here is the parcel format; adding or reordering a field means changing the
         * parcel constructor the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(iconName)
            parcel.writeString(iconUrl)
            parcel.writeString(packageName)
            parcel.writeString(text)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Android framework finds this creator by the name CREATOR, so the companion object
         * must keep that name to be unparcelled.
         */
        companion object CREATOR : Parcelable.Creator<SocialMediaHandle> {
            override fun createFromParcel(parcel: Parcel): SocialMediaHandle {
                return SocialMediaHandle(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, as the Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<SocialMediaHandle?> {
                return arrayOfNulls(size)
            }
        }
    }

    // groupWaitTime is a non-null Long, so it is written with writeLong, while both strings may be
    // null.
    data class TelegramDetails(
        @SerializedName("image_icon") val imageIcon:String?,
        @SerializedName("group_link") val groupLink:String?,
        @SerializedName("wait_time") val groupWaitTime:Long
    
    ): Parcelable, Serializable{
        /**
         * Reads two nullable strings and then one long, in the order writeToParcel writes them. No
         * null checks are needed here because both string parameters accept null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong()
        )

        /**
         * writeLong pairs with readLong in the parcel constructor; switching to another numeric
         * width would break existing parcels.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageIcon)
            parcel.writeString(groupLink)
            parcel.writeLong(groupWaitTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TelegramDetails> {
            override fun createFromParcel(parcel: Parcel): TelegramDetails {
                return TelegramDetails(parcel)
            }

            override fun newArray(size: Int): Array<TelegramDetails?> {
                return arrayOfNulls(size)
            }
        }

    }

    // All three fields are nullable strings, so any of them may be missing from the JSON.
    data class SourceModuleDetails(
        @SerializedName("source_module_id")
        val sourceModuleId: String?,
        @SerializedName("source_module_name")
        val sourceModuleName: String?,
        @SerializedName("source_algo_name")
        val sourceAlgoName: String?
    ): Parcelable, Serializable {
        /**
         * Reads the id, name and algorithm name in that order, matching writeToParcel. Absent
         * values come back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Keep this order in sync with the parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceModuleId)
            parcel.writeString(sourceModuleName)
            parcel.writeString(sourceAlgoName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR for the same reason as in SocialMediaHandle: the framework finds it by
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<SourceModuleDetails> {
            override fun createFromParcel(parcel: Parcel): SourceModuleDetails {
                return SourceModuleDetails(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls.
             */
            override fun newArray(size: Int): Array<SourceModuleDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
