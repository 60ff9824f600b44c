package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class BookModel(
    @c_2("book_id") val bookId: String?,
    @c_2("first_chapter_id") val firstChapterId: String?,
    @c_2("chapter_model") var chapterModel: ChapterModel?,
    @c_2("book_title") val bookTitle: String?,
    @c_2("book_type") val bookType: String?,
    @c_2("category") val category: String?,
    @c_2("category_name") val categoryName: String?,
    @c_2("free_novel_icon_url") val freeNoveIconUrl: String?,
    @c_2("chapter_count") val chapterCount: Int,
    @c_2("free_novels_module_info") var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null,
    @c_2("chapters") var chapters: List<ChapterModel>,
    @c_2("create_time") val createTime: String?,
    @c_2("created_by") val createdBy: String?,
    @c_2("description") val description: String?,
    @c_2("description_en") val descriptionEn: String?,
    @c_2("entity_type") var entityType: String?,
    @c_2("image_url") val imageUrl: String?,
    @c_2("completed") val isBookCompleted: Boolean? = false,
    @c_2("language") val language: String?,
    @c_2("next_url") val nextUrl: String?,
    @c_2("prev_url") val prevUrl: String?,
    @c_2("upload_freq") val uploadFreq: Int,
    @c_2("word_count") val wordCount: Int,
    @c_2("page_size") val pageSize: Int,
    @c_2("stats") val bookStats: StoryStats?,
    @c_2("offer_details") var offerDetails: ShowOffer? = null,
    @c_2(value = "redirected_from_ novel", alternate = ["redirected_from_novel"]) var redirectedFromNovel: Boolean? = false,
    @c_2("author_info") val authorInfo: BookAuthorInfo?,
    @c_2("is_review_preselected") val isReviewPreselected: Boolean? = false,
    @c_2("is_preselected") val isPreselected: Boolean? = false,
    @c_2("leader_board_topic_id") val leaderBoardId: String?,
    @c_2("rank_text") val rankText: String?,
    @c_2("leader_board_image_url") val leaderBoardImgUrl: String?,
    @c_2("is_disabled") val isDisabled: Int? = 0,
    @c_2("read_progress") val readProgress: Float? = null,
    @c_2("last_read_chapter") val lastReadChapter: String? = null,
    @c_2("daily_unlocked_chapters_available") val isDailyUnlockedEpisodesAvailable: Boolean? = false,
    @c_2("daily_unlocked_chapters_label") val dailyUnlockedChaptersLabel: String?,
    @c_2("new_chapters_available") val isNewChaptersAvailable: Boolean? = false,
    @c_2("new_chapters_label") val newChaptersLabel: String?,
    @c_2("card_details") var cardDetails: CardDetails? = null,
    @c_2("should_show_card_details") var shouldShowCardDetails: Boolean? = false,
    @c_2("upload_freq_details") val uploadFreqDetails: BookUploadFreqDetails?,
    @c_2("status") val status: String?,
    @c_2("algo_name") val algoName: String? = "",
    @c_2("module_id") val moduleId: String? = "",
    @c_2("module_name") val moduleName: String? = "",
    @c_2("edit")
    val editRedirectionLink: String?,
    @c_2("social_media_handle") val socialMediaHandle: List<SocialMediaHandle>?,
    @c_2("telegram_details") val telegramDetails: TelegramDetails?,
    @c_2("source_module_details") val sourceModuleDetails:SourceModuleDetails?
) : Data(), Serializable{

    data class SocialMediaHandle(
        @c_2("icon_name") val iconName:String,
        @c_2("icon_url") val iconUrl:String,
        @c_2("package_name") val packageName:String,
        @c_2("text") val text:String?
    ): Parcelable, Serializable {
        /**
         * Reads must follow the exact order writeToParcel writes: icon name, icon URL, package
         * name, then text. The first three use !!, so a parcel holding null for any of them throws
         * NullPointerException here; only text may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        /**
         * The write order is the wire format that the parcel constructor depends on. Adding,
         * removing or reordering a field means changing both in step, or every later value is read
         * into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(iconName)
            parcel.writeString(iconUrl)
            parcel.writeString(packageName)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable contract needs a CREATOR field on the class. Naming the companion object
         * CREATOR provides it; renaming the object breaks unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<SocialMediaHandle> {
            override fun createFromParcel(parcel: Parcel): SocialMediaHandle {
                return SocialMediaHandle(parcel)
            }

            override fun newArray(size: Int): Array<SocialMediaHandle?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TelegramDetails(
        @c_2("image_icon") val imageIcon:String?,
        @c_2("group_link") val groupLink:String?,
        @c_2("wait_time") val groupWaitTime:Long
    
    ): Parcelable, Serializable{
        /**
         * groupWaitTime is a non-null Long, so it round-trips with readLong and writeLong. The two
         * strings may be null, and readString returns them as null without failing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong()
        )

        /**
         * Same order as the parcel constructor: the two strings first, then the Long. Moving the
         * Long shifts every read after it.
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

    data class SourceModuleDetails(
        @c_2("source_module_id")
        val sourceModuleId: String?,
        @c_2("source_module_name")
        val sourceModuleName: String?,
        @c_2("source_algo_name")
        val sourceAlgoName: String?
    ): Parcelable, Serializable {
        /**
         * All three fields are nullable, so a null written by writeToParcel comes back as null
         * rather than throwing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Order must match the parcel constructor: module id, module name, algo name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceModuleId)
            parcel.writeString(sourceModuleName)
            parcel.writeString(sourceAlgoName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SourceModuleDetails> {
            override fun createFromParcel(parcel: Parcel): SourceModuleDetails {
                return SourceModuleDetails(parcel)
            }

            override fun newArray(size: Int): Array<SourceModuleDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
