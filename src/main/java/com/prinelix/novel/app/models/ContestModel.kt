package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable or has a default, so a contest JSON missing any key still yields a
 * model.
 */
class ContestModel {


    @JsonKeyName("contest_title")
    val contestTitle: String? = null

    @JsonKeyName("tab_title")
    val tabTitle: String? = null

    @JsonKeyName("contest_rules_image_url")
    val contestImage: String? = null

    @JsonKeyName("contest_result_image_url")
    val contestResultImage: String? = null

    @JsonKeyName("content_url")
    val contentUrl: String? = null

    /**
     * Kept private so callers read bgMusicUrl, which never returns null.
     */
    @JsonKeyName("bgm_url")
    private val rawBgMusicUrl: String? = null

    /**
     * An absent or null "bgm_url" becomes an empty string, so callers need no null check.
     */
    val bgMusicUrl: String
        get() = rawBgMusicUrl ?: ""


    @JsonKeyName("contest_topics")
    val contestTopics: String? = null

    @JsonKeyName("description")
    val description: String? = null

    @JsonKeyName("starttime")
    val startTime: String? = null

    @JsonKeyName("endtime")
    val endtime: String? = null

    @JsonKeyName("status")
    val status: String? = null

    @JsonKeyName("contest_type")
    val contestType: String? = null

    @JsonKeyName("contest_invite_text")
    val contestInviteText: String? = null

    @JsonKeyName("contest_id")
    val contestId: String? = null

    @JsonKeyName("contest_count_metrics")
    val contestCountMetrics: String? = null

    /**
     * Holds the "entities" array; null when the key is missing, which is not the same as an empty
     * list.
     */
    @JsonKeyName("entities")
    val fanUserModelList: List<FanUserModel>? = null

    @JsonKeyName("self_user")
    val selfUserModel: FanUserModel? = null

    /**
     * Both flags stay false unless the response sends true.
     */
    @JsonKeyName("show_invite_button")
    val isShowInviteButton: Boolean = false

    @JsonKeyName("ranking_sub_title")
    val rankingSubTitile: String? = null

    @JsonKeyName("is_disabled")
    val isDisabled: Boolean = false
}
