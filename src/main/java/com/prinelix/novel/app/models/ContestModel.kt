/*
 * Describes one contest as Gson reads it from JSON, each property bound to a snake_case key by its
 * annotation. Text fields are nullable and start as null, the two booleans start as false, and
 * only the background music URL is offered through a non-null accessor.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ContestModel {


    @SerializedName("contest_title")
    val contestTitle: String? = null

    @SerializedName("tab_title")
    val tabTitle: String? = null

    @SerializedName("contest_rules_image_url")
    val contestImage: String? = null

    @SerializedName("contest_result_image_url")
    val contestResultImage: String? = null

    @SerializedName("content_url")
    val contentUrl: String? = null

    /**
     * Gson fills this private field; other code reads bgMusicUrl instead.
     */
    @SerializedName("bgm_url")
    private val rawBgMusicUrl: String? = null

    /**
     * This is computed on each read and has no backing field, so Gson neither reads nor writes it.
     * A missing or null bgm_url yields an empty string.
     */
    val bgMusicUrl: String
        get() = rawBgMusicUrl ?: ""


    @SerializedName("contest_topics")
    val contestTopics: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("starttime")
    val startTime: String? = null

    @SerializedName("endtime")
    val endtime: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("contest_type")
    val contestType: String? = null

    @SerializedName("contest_invite_text")
    val contestInviteText: String? = null

    @SerializedName("contest_id")
    val contestId: String? = null

    @SerializedName("contest_count_metrics")
    val contestCountMetrics: String? = null

    @SerializedName("entities")
    val fanUserModelList: List<FanUserModel>? = null

    @SerializedName("self_user")
    val selfUserModel: FanUserModel? = null

    /**
     * Starts as false, so the invite button stays hidden unless the payload sets it.
     */
    @SerializedName("show_invite_button")
    val isShowInviteButton: Boolean = false

    @SerializedName("ranking_sub_title")
    val rankingSubTitile: String? = null

    @SerializedName("is_disabled")
    val isDisabled: Boolean = false
}
