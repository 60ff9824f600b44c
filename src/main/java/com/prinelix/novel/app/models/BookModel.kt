package com.prinelix.novel.app.models

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wire names come from the c_2 keys, not the property names, so renaming a property is safe but
 * changing a key string breaks mapping. Defaults such as false, 0 and "" apply only when the
 * constructor is called without that argument.
 */
data class BookModel(
    @c_2("book_id")
    val bookId: String?,

    @c_2("first_chapter_id")
    val firstChapterId: String?,

    @c_2("chapter_model")
    var chapterModel: ChapterModel?,

    @c_2("book_title")
    val bookTitle: String?,

    @c_2("book_type")
    val bookType: String?,

    @c_2("category")
    val category: String?,

    @c_2("category_name")
    val categoryName: String?,

    @c_2("free_novel_icon_url")
    val freeNoveIconUrl: String?,

    @c_2("chapter_count")
    val chapterCount: Int,

    @c_2("free_novels_module_info")
    var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null,

    @c_2("chapters")
    var chapters: List<ChapterModel>,

    @c_2("create_time")
    val createTime: String?,

    @c_2("created_by")
    val createdBy: String?,

    @c_2("description")
    val description: String?,

    @c_2("description_en")
    val descriptionEn: String?,

    @c_2("entity_type")
    var entityType: String?,

    @c_2("image_url")
    val imageUrl: String?,
    @c_2("completed")
    val isBookCompleted: Boolean? = false,

    @c_2("language")
    val language: String?,

    @c_2("next_url")
    val nextUrl: String?,

    @c_2("prev_url")
    val prevUrl: String?,

    @c_2("upload_freq")
    val uploadFreq: Int,

    @c_2("word_count")
    val wordCount: Int,

    @c_2("page_size")
    val pageSize: Int,

    @c_2("stats")
    val bookStats: StoryStats?,

    @c_2("offer_details")
    var offerDetails: ShowOffer? = null,

    @c_2(value = "redirected_from_ novel", alternate = ["redirected_from_novel"])
    var redirectedFromNovel: Boolean? = false,

    @c_2("author_info")
    val authorInfo: BookAuthorInfo?,

    @c_2("is_review_preselected")
    val isReviewPreselected: Boolean? = false,

    @c_2("is_preselected")
    val isPreselected: Boolean? = false,

    @c_2("leader_board_topic_id")
    val leaderBoardId: String?,

    @c_2("rank_text")
    val rankText: String?,

    @c_2("leader_board_image_url")
    val leaderBoardImgUrl: String?,

    @c_2("is_disabled")
    val isDisabled: Int? = 0,

    @c_2("daily_unlocked_chapters_available")
    val isDailyUnlockedEpisodesAvailable: Boolean? = false,

    @c_2("daily_unlocked_chapters_label")
    val dailyUnlockedChaptersLabel: String?,

    @c_2("new_chapters_available")
    val isNewChaptersAvailable: Boolean? = false,

    @c_2("new_chapters_label")
    val newChaptersLabel: String?,

    @c_2("card_details")
    var cardDetails: CardDetails? = null,

    @c_2("should_show_card_details")
    var shouldShowCardDetails: Boolean? = false,

    @c_2("upload_freq_details")
    val uploadFreqDetails: BookUploadFreqDetails?,

    @c_2("status")
    val status: String?,

    @c_2("algo_name")
    val algoName: String? = "",

    @c_2("module_id")
    val moduleId: String? = "",

    @c_2("module_name")
    val moduleName: String? = "",

    @c_2("edit")
    val editRedirectionLink: String?,

    @c_2("social_media_handle")
    val socialMediaHandle: List<SocialMediaHandle>?,

    @c_2("telegram_details")
    val telegramDetails: TelegramDetails?

) : Data(), Serializable {

    // @Keep stops shrinking from removing or renaming this class and its members, which the
    // c_2-keyed mapping and the generated Parcelable code depend on. The parcelize plugin writes
    // the Parcelable implementation from the constructor properties, so adding a property changes
    // the parcel format.
    @Keep
    @Parcelize
    data class TelegramDetails(

        @c_2("image_icon")
        val imageIcon: String?,

        @c_2("group_link")
        val groupLink: String?,

        @c_2("wait_time")
        val groupWaitTime: Long

    ) : Parcelable, Serializable

    // iconName, iconUrl and packageName are non-null while text is nullable, so a payload missing
    // any of the first three will not yield a valid instance; keep the Parcelable and the c_2 keys
    // in step when adding fields.
    @Keep
    @Parcelize
    data class SocialMediaHandle(

        @c_2("icon_name")
        val iconName: String,

        @c_2("icon_url")
        val iconUrl: String,

        @c_2("package_name")
        val packageName: String,

        @c_2("text")
        val text: String?

    ) : Parcelable, Serializable
}
