/*
 * Models the common JSON envelope the API returns. It holds a status code, a message and a generic
 * result payload. It also holds optional paging, pricing, banner, reward, FAQ and freemium fields
 * that each endpoint fills as it needs. Callers read the payload through getResult, turn list
 * payloads into PagingItems, or rebuild an envelope from a raw body with parse.
 */
package com.prinelix.novel.app.common

import android.os.Parcel
import android.os.Parcelable
import app.network.ApiClient
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.ads.model.ContextualRvReward
import com.prinelix.novel.model.FreemiumDetailsElder
import com.prinelix.novel.model.NudgeModel
import com.prinelix.novel.model.mystore.BannerHeaderModel
import kotlinx.parcelize.Parcelize
import okhttp3.ResponseBody
import paging.PagingItems

/**
 * The payload is read from whichever of the result, data, transactions or offers keys the JSON
 * holds. Every field except status and message may be absent, and each absent field defaults to
 * null.
 */
data class BaseResponse<T>(
    val status: Int,
    val message: String,
    @SerializedName(value = "result", alternate = ["data", "transactions", "offers"]) private val result: T? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("curr_page") val currentPage: Int? = null,
    @SerializedName("episodes_cost") val episodesCost: Int? = null,

    @SerializedName("preferred_pg") val preferredPG: String? = null,
    @SerializedName("show_id") val showId: String? = null,

    @SerializedName("mast_head") val headerBanner: BannerHeaderModel? = null,

    @SerializedName("reward_popup") val rewardPopup: NudgeModel? = null,
    @SerializedName("faq_info") val faqInfo: FaqInfo? = null,

    @SerializedName("contextual_rv") val contextualRv: ContextualRv? = null,
    @SerializedName("contextual_rv_reward") val contextualRvReward: ContextualRvReward? = null,
    @SerializedName("last_unlock_chapter_natural_seq_no") val lastUnlockChapterSequenceNumber: Int? = null,
    @SerializedName("freemium_details") val freemiumDetails: FreemiumDetailsElder? = null,


    ) {
    /**
     * Gives public read access to the private payload. It is null when none of the four payload
     * keys was present.
     */
    fun getResult(): T? = result

    /**
     * Declares its own T, separate from the class's T, so the payload is cast to a list of
     * whatever element type the caller names. A payload that is not a List yields an empty list.
     * Page numbers are passed as text, so a missing value becomes the string null.
     */
    fun <T : Any> toPagingItems() = PagingItems(
        this.totalPages.toString(),
        this.currentPage.toString(),
        this.result as? List<T> ?: listOf()
    )


    /**
     * Parcelable so FAQ content can travel in a Bundle or Intent. The header, the list and each
     * list entry may all be null.
     */
    @Parcelize
    data class FaqInfo(
        @SerializedName("faq_header") val faqHeader: String? = null,
        @SerializedName("faq_list") val faqList: ArrayList<FaqModel?>? = null,
    ) : Parcelable {

        @Parcelize
        data class FaqModel(
            @SerializedName("question") val question: String? = null,
            @SerializedName("answer") val answer: String? = null
        ) : Parcelable

    }

    companion object {
        // Converts a raw response body with the API's response converter; null if absent or unparseable.
        fun parse(commonResponseStateHolder: ResponseBody?): BaseResponse<*>? {
            return try {
                // An absent body returns null before the converter is looked up.
                commonResponseStateHolder ?: return null
                ApiClient.getInstance().api.responseBodyConverter<Any>(BaseResponse::class.java, arrayOf())
                    .convert(commonResponseStateHolder) as BaseResponse<*>?
            } catch (_: Exception) {
                // Any conversion failure, such as malformed JSON, is reported as null rather than
                // thrown.
                null
            }
        }
    }
}
