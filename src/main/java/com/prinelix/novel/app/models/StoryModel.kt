/*
 * StoryModel holds one story, episode or show record as Gson reads it from JSON through the
 * @SerializedName keys, plus @Transient fields that Gson skips and that are filled locally. Many
 * getters replace missing values with defaults (empty strings, "asc" sort order, a fresh
 * StoryStats, a fixed ad URL), so callers get non-null text for those fields. Identity depends on
 * entityType: a "show" entry is equal to and hashes by showId, and any other entry by storyId.
 * compareTo orders by total plays, highest first. getSortedSeqNumber and hashCode both write back
 * into fields, so calling them changes the model.
 */
package com.prinelix.novel.app.models

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.AdModel
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.MediaMetaData
import com.prinelix.novel.model.PremierDataModel
import com.prinelix.novel.model.RelatedTagModel
import com.prinelix.novel.model.StoryStats
import app.util.NumberUtils
import java.io.Serializable

class StoryModel() : Data(), Serializable, Comparable<StoryModel>, BaseAdapterViewType {

    @SerializedName("fullname")
    var userFullName: String? = null
        private set

    @SerializedName("uid")
    @JvmField
    var uid: String? = null

    @SerializedName("story_id")
    @JvmField
    var storyId: String? = null

    @SerializedName("story_title")
    private var storyTitle: String? = null

    @SerializedName("show_title")
    private var showTitle: String? = null

    fun setShowTitle(showTitle: String?) {
        this.showTitle = showTitle
    }

    fun setStoryTitle(storyTitle: String?) {
        this.storyTitle = storyTitle
    }

    /**
     * Writes storyTitle, exactly like setStoryTitle, so the value takes priority over showTitle in
     * title.
     */
    fun setTitle(storyTitle: String?) {
        this.storyTitle = storyTitle
    }

    // Trimmed story title, falling back to the trimmed show title when no story title is set.
    val title: String
        get() {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to showTitle,
            // and with both null the result is "". A whitespace-only storyTitle is not empty, so
            // it trims to "" without consulting showTitle.
            return if (TextUtils.isEmpty(storyTitle))
                showTitle?.trim { it <= ' ' } ?: ""
            else
                storyTitle!!.trim { it <= ' ' }
        }

    /**
     * The getter returns "" in place of null, but the setter can still store null.
     */
    @SerializedName("story_type")
    var storyType: String? = null
        get() = field ?: ""

    @SerializedName("story_desc")
    @JvmField
    var storyDesc: String? = null

    @SerializedName("total_playtime")
    var totalPlaytime: Long = 0
        private set

    @SerializedName("source")
    var librarySource: String? = null

    @SerializedName("tab_count")
    var tabCount: Int = 0
        private set

    @SerializedName("duration")
    @JvmField
    var duration: Long = 0

    @SerializedName("banner_image_url")
    var bannerUrl: String? = null
        private set

    @SerializedName("image_url")
    @JvmField
    var imageUrl: String? = null

    @SerializedName("create_time")
    @JvmField
    var createdAt: String? = null

    @SerializedName("created_by")
    @JvmField
    var createdBy: String? = null

    @SerializedName("days_since_upload")
    @JvmField
    var daysSince: String? = null

    @SerializedName("media_url")
    @JvmField
    var mediaUrl: String? = null

    @SerializedName("media_meta_data")
    var mediaMetaData: MediaMetaData? = null
        private set

    @SerializedName("hls_url")
    var hlsUrl: String? = null

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("srt_url")
    var srtUrl: String? = null

    /**
     * When the server omits ad_url, the getter returns a fixed default audio URL; the private
     * setter leaves Gson's reflection as the only outside writer.
     */
    @SerializedName("ad_url")
    var adUrl: String? = null
        get() = field ?: "http://cdn.example/yournextstorywillstartin8seconds.mp3"
        private set

    @SerializedName("action")
    var action: String? = null
        private set

    @SerializedName("shows")
    @JvmField
    var shows: List<StoryModel>? = null

    @SerializedName("callout_info")
    var showTrailerUrl: String? = null
        private set

    @SerializedName("play")
    var isPlay: Boolean = false

    @SerializedName("is_live")
    var isLive: Boolean = false
        private set

    @SerializedName("user_info")
    @JvmField
    var userInfo: UserModel? = null

    @SerializedName("show_id")
    @JvmField
    var showId: String? = null

    @SerializedName("is_explicit")
    var isExplicit: Int = 0
        private set

    @SerializedName("show_desc")
    @JvmField
    var showDescription: String? = null

    fun getShowDescription(): String? {
        return if (CommonLib.getContentLanguage() == "en") {
            if (!TextUtils.isEmpty(showDescEn))
                showDescEn
            else if (!TextUtils.isEmpty(showDescriptionHtml))
                showDescriptionHtml
            else
                showDescription
        } else {
            if (!TextUtils.isEmpty(showDescriptionHtml))
                showDescriptionHtml
            else
                showDescription
        }
    }

    /**
     * Same choice as the non-English branch of getShowDescription, whatever the content language:
     * HTML if non-empty, otherwise the plain description.
     */
    val showDescForceDefault: String?
        get() {
            if (!TextUtils.isEmpty(showDescriptionHtml))
                return showDescriptionHtml
            return showDescription
        }

    @SerializedName("show_desc_html")
    private var showDescriptionHtml: String? = null

    @SerializedName("show_desc_en")
    var showDescEn: String? = null
        private set

    @SerializedName("show_duration")
    var showDuration: Long = 0
        private set

    @SerializedName("tags")
    var relatedTagModels: List<RelatedTagModel>? = null
        private set

    @SerializedName("badge_url")
    var badgeUrl: String? = null
        private set

    @SerializedName("file_size")
    var fileSize: Float = 0f

    @SerializedName("is_downloadable")
    var isDownloadAvailable: Boolean = false
        private set

    @SerializedName("is_tomorrow_locked")
    var isTommorowLocked: Boolean = false
        private set

    @SerializedName("is_locked")
    var isLocked: Boolean = false
        private set

    @SerializedName("is_premium")
    @JvmField
    var isPremium: Boolean = false

    @SerializedName("paid")
    @JvmField
    var isPayWallEnabled: Boolean = false

    @SerializedName("lock_message")
    var lockMessage: String? = null
        private set

    @SerializedName("leader_board_topic_id")
    var leaderBoardId: String? = null

    @SerializedName("entities")
    @JvmField
    var entities: List<BaseEntity<*>>? = null

    @SerializedName("unlock_tag")
    var isUnlockTag: Boolean = false
        private set

    /**
     * Returns "" instead of null, the same pattern as releaseText and scriptId below.
     */
    @SerializedName("schedule_time")
    var scheduledTime: String? = null
        get() = if (field != null) field else ""
        private set

    /**
     * The -1 initial value stays when the JSON omits the key, as does autoStartIndexEnd below.
     */
    @SerializedName("auto_play_ind_start")
    var autoStartIndex: Int = -1

    @SerializedName("auto_play_ind_end")
    var autoStartIndexEnd: Int = -1

    @SerializedName("module_type")
    @JvmField
    var moduleType: String? = null

    @SerializedName("premier_meta")
    var premierDataModel: PremierDataModel? = null
        private set

    @SerializedName("variant")
    var variant: String? = null

    @SerializedName("release_text")
    var releaseText: String? = null
        get() = if (field != null) field else ""
        private set

    @SerializedName("release_tag_date")
    var releaseTagDate: String? = null
        private set

    @SerializedName("contest_type")
    var contestType: String? = null
        private set
    @SerializedName("is_landing_page_enable")
    var isLandingPageEnabled: Boolean = false

    @SerializedName("landing_page_info")
    var landingPageMeta: String? = null
        private set

    @SerializedName("is_vip_premier")
    var isVipPremier: Boolean = false
        private set

    @SerializedName("Mythology")
    var mythology: String? = null
        private set

    @SerializedName("contest_id")
    var contestId: String? = null
        private set

    @SerializedName("show_scratch")
    var isShowScratchCard: Boolean = false
        private set

    @SerializedName("scratch_range_min")
    var scratchRangeMin: Int = 0
        private set

    @SerializedName("scratch_range_max")
    var scratchRangeMax: Int = 0
        private set

    @SerializedName("next_scratch")
    var nextScratch: Long = 0
        private set

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("rank_text")
    var showCategoryRank: String? = null

    @SerializedName("ranking_sub_title")
    var rankingSubTitle: String? = null
        private set

    @SerializedName("gift_url")
    var giftUrl: String? = null

    @SerializedName("call_queue_on_next")
    var isCallQueueOnNext: Boolean = false
        private set

    @SerializedName("is_winner")
    var isWinner: Boolean = false
        private set

    @SerializedName("entity_type")
    @JvmField
    var entityType: String? = null

    /**
     * getSortedSeqNumber only reverses numbering when this reads "desc"; null or any other value
     * counts as ascending.
     */
    @SerializedName("sort_order")
    var sortOrder: String? = null
        get() = if (field == null) "asc" else field

    /**
     * A null field yields a new StoryStats on every read without storing it, so changes made to
     * that returned object are lost on the next read.
     */
    @SerializedName("stats")
    var storyStats: StoryStats? = null
        get() = field ?: StoryStats()

    @SerializedName("episodes_count")
    @JvmField
    var episodesCountOfShow: Int = 0

    @SerializedName("share_media_url")
    @JvmField
    var shareMediaUrl: String? = null

    @SerializedName("seq_number")
    var seqNumber: Int = 0
        private set

    @SerializedName("next_ptr")
    @JvmField
    var nextPtr: Int = 0

    @SerializedName("topic_ids")
    @JvmField
    var topicIds: String? = null

    @SerializedName("topics")
    @JvmField
    var topics: String? = null

    @SerializedName("language")
    @JvmField
    var language: String? = null

    @JvmField
    var sharedMediaType: String? = null

    var mediaSize: Long = 0
        private set


    @SerializedName("branch_deeplink")
    var branchDeeplink: String? = null
        private set

    var fallbackUrl: String? = null
        get() = field ?: ""

    // Raw value from the server; exposed as an Int through uploadFrequency.
    @SerializedName("upload_frequence")
    private val uploadFrequency1 = -1.0f

    /**
     * toInt truncates toward zero, so 2.7 becomes 2 and the default -1.0 becomes -1.
     */
    val uploadFrequency: Int
        get() = uploadFrequency1.toInt()

    @Transient
    var downloadId: Long = 0

    @Transient
    var scriptTitle: String? = null
        get() = field ?: ""

    @Transient
    var scriptText: String? = null
        get() = field ?: ""

    @SerializedName("script_id")
    var scriptId: String? = null
        get() = field ?: ""
        private set

    /**
     * Every instance reports 16, and the value is never serialized.
     */
    @Transient
    override val viewType: Int = 16

    @Transient
    var adModel: AdModel? = null

    @JvmField
    var deeplinkedReviewId: String? = null

    @Transient
    var isUploadInProgress: Boolean = false

    @Transient
    var script: Script? = null

    @Transient
    var commentCount: Int = -1

    @SerializedName("series")
    @JvmField
    var isSeries: Boolean = false

    @SerializedName("recency_based")
    var isRecencyBased: Boolean = false

    @SerializedName("author_info")
    @JvmField
    var authorModel: UserModel? = null

    /**
     * Sets showTitle rather than storyTitle, so title returns it through the fallback. entityType
     * stays null, so equals and hashCode treat this object as a non-show entry keyed by storyId.
     */
    constructor(title: String?, showid: String?, imageUrl: String?) : this() {
        this.showTitle = title
        this.showId = showid
        this.imageUrl = imageUrl
    }

    /**
     * Builds a show entry from a ShowMinModel; setting entityType to "show" makes equality and
     * hashing use showId. storyStats and sortOrder go through their properties, so their default
     * getters still apply afterward.
     */
    constructor(showMinModel: ShowMinModel) : this() {
        this.storyStats = showMinModel.storyStats
        this.sortOrder = showMinModel.sortOrder
        this.showId = showMinModel.showId
        setShowTitle(showMinModel.showName)
        this.episodesCountOfShow = showMinModel.showEpisodeCount
        this.imageUrl = showMinModel.showImageUrl
        this.userInfo = showMinModel.userModel
        this.isSeries = true
        this.isRecencyBased = false
        this.authorModel = showMinModel.authorModel
        this.entityType = "show"
        this.isAudioBook = showMinModel.isAudioBook
        this.isCompleted = showMinModel.isCompleted
    }

    @SerializedName("natural_sequence_number")
    @JvmField
    var naturalSequenceNumber: Int = 0

    @SerializedName("stories")
    @JvmField
    var storyModelList: ArrayList<StoryModel> = ArrayList()

    /**
     * Overwrites seqNumber rather than computing a copy. With 10 episodes, seqNumber 3 and "desc",
     * the first call returns 7 and a second call returns 3 again, so each call flips the value.
     */
    fun getSortedSeqNumber(episodesCountOfShow: Int): Int {
        if ("desc" == sortOrder) {
            seqNumber = episodesCountOfShow - seqNumber
        }
        return seqNumber
    }

    @SerializedName("is_audiobook")
    @JvmField
    var isAudioBook: Boolean = false

    @SerializedName("completed")
    @JvmField
    var isCompleted: Boolean = false

    fun setSharedMediaSize(size: Long) {
        mediaSize = size

    }

    /**
     * If either side is a show, both must be shows with the same showId; a show never equals a
     * non-show. Otherwise only storyId is compared, so two non-show models with null storyIds are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val model = other as? StoryModel ?: return false
        // This split matches hashCode, which hashes show entries by showId and all others by
        // storyId, keeping equal objects' hashes the same.
        if (model.entityType == "show" || this.entityType == "show") {
            return this.entityType == model.entityType && this.showId == model.showId
        }
        return this.storyId == model.storyId
    }

    /**
     * Show items hash by showId. For other items a null storyId is replaced by "" before hashing,
     * so calling this mutates the model.
     */
    override fun hashCode(): Int {
        if (entityType == "show") {
            return showId?.hashCode() ?: 0
        }
        if (storyId == null) {
            storyId = ""
        }
        return storyId.hashCode()
    }

    /**
     * Higher totals sort first: with 500 plays here and 200 on other the result is -1, and equal
     * totals give 0. The storyStats getter never returns null, so the !! and ?. here always find
     * an object.
     */
    override fun compareTo(other: StoryModel): Int {
        val storyStats = this.storyStats!!
        val otherTotalPlays = NumberUtils.orZero(other.storyStats?.getTotalPlays())
        if (storyStats.getTotalPlays() == otherTotalPlays) {
            return 0
        } else if (storyStats.getTotalPlays() > otherTotalPlays) {
            return -1
        } else {
            return 1
        }
    }


}
