package com.prinelix.novel.app.models

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Wire names come from the SerializedName keys, not the property names, so renaming a property is safe but
 * changing a key string breaks mapping. Defaults such as false, 0 and "" apply only when the
 * constructor is called without that argument.
 */
data class BookModel(
    @SerializedName("book_id")
    val bookId: String?,

    @SerializedName("first_chapter_id")
    val firstChapterId: String?,

    @SerializedName("chapter_model")
    var chapterModel: ChapterModel?,

    @SerializedName("book_title")
    val bookTitle: String?,

    @SerializedName("book_type")
    val bookType: String?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    @SerializedName("free_novel_icon_url")
    val freeNoveIconUrl: String?,

    @SerializedName("chapter_count")
    val chapterCount: Int,

    @SerializedName("free_novels_module_info")
    var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null,

    @SerializedName("chapters")
    var chapters: List<ChapterModel>,

    @SerializedName("create_time")
    val createTime: String?,

    @SerializedName("created_by")
    val createdBy: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("description_en")
    val descriptionEn: String?,

    @SerializedName("entity_type")
    var entityType: String?,

    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("completed")
    val isBookCompleted: Boolean? = false,

    @SerializedName("language")
    val language: String?,

    @SerializedName("next_url")
    val nextUrl: String?,

    @SerializedName("prev_url")
    val prevUrl: String?,

    @SerializedName("upload_freq")
    val uploadFreq: Int,

    @SerializedName("word_count")
    val wordCount: Int,

    @SerializedName("page_size")
    val pageSize: Int,

    @SerializedName("stats")
    val bookStats: StoryStats?,

    @SerializedName("offer_details")
    var offerDetails: ShowOffer? = null,

    @SerializedName(value = "redirected_from_ novel", alternate = ["redirected_from_novel"])
    var redirectedFromNovel: Boolean? = false,

    @SerializedName("author_info")
    val authorInfo: BookAuthorInfo?,

    @SerializedName("is_review_preselected")
    val isReviewPreselected: Boolean? = false,

    @SerializedName("is_preselected")
    val isPreselected: Boolean? = false,

    @SerializedName("leader_board_topic_id")
    val leaderBoardId: String?,

    @SerializedName("rank_text")
    val rankText: String?,

    @SerializedName("leader_board_image_url")
    val leaderBoardImgUrl: String?,

    @SerializedName("is_disabled")
    val isDisabled: Int? = 0,

    @SerializedName("daily_unlocked_chapters_available")
    val isDailyUnlockedEpisodesAvailable: Boolean? = false,

    @SerializedName("daily_unlocked_chapters_label")
    val dailyUnlockedChaptersLabel: String?,

    @SerializedName("new_chapters_available")
    val isNewChaptersAvailable: Boolean? = false,

    @SerializedName("new_chapters_label")
    val newChaptersLabel: String?,

    @SerializedName("card_details")
    var cardDetails: CardDetails? = null,

    @SerializedName("should_show_card_details")
    var shouldShowCardDetails: Boolean? = false,

    @SerializedName("upload_freq_details")
    val uploadFreqDetails: BookUploadFreqDetails?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("algo_name")
    val algoName: String? = "",

    @SerializedName("module_id")
    val moduleId: String? = "",

    @SerializedName("module_name")
    val moduleName: String? = "",

    @SerializedName("edit")
    val editRedirectionLink: String?,

    @SerializedName("social_media_handle")
    val socialMediaHandle: List<SocialMediaHandle>?,

    @SerializedName("telegram_details")
    val telegramDetails: TelegramDetails?

) : Data(), Serializable {

    // @Keep stops shrinking from removing or renaming this class and its members, which the
    // SerializedName-keyed mapping and the generated Parcelable code depend on. The parcelize plugin writes
    // the Parcelable implementation from the constructor properties, so adding a property changes
    // the parcel format.
    @Keep
    @Parcelize
    data class TelegramDetails(

        @SerializedName("image_icon")
        val imageIcon: String?,

        @SerializedName("group_link")
        val groupLink: String?,

        @SerializedName("wait_time")
        val groupWaitTime: Long

    ) : Parcelable, Serializable

    // iconName, iconUrl and packageName are non-null while text is nullable, so a payload missing
    // any of the first three will not yield a valid instance; keep the Parcelable and the SerializedName keys
    // in step when adding fields.
    @Keep
    @Parcelize
    data class SocialMediaHandle(

        @SerializedName("icon_name")
        val iconName: String,

        @SerializedName("icon_url")
        val iconUrl: String,

        @SerializedName("package_name")
        val packageName: String,

        @SerializedName("text")
        val text: String?

    ) : Parcelable, Serializable
}
