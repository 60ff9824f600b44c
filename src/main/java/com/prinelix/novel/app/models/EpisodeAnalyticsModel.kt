/*
 * Holds the analytics for one episode as Gson reads them, mapping JSON keys such as
 * "percentile_score", "prog_stats" and "x-cord" onto these fields. Only showInfoModel is declared
 * nullable.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.model.EpisodeAnalyticsPlayData

data class EpisodeAnalyticsModel(
    @SerializedName("percentile_score")
    var perfomanceScore: Float,

    @SerializedName("avg_playtime")
    var averagePlayTime: Float,

    @SerializedName("prog_stats")
    var data: List<EpisodeAnalyticsPlayData>,

    @SerializedName("sample_rate")
    var sampleRate: Int,

    @SerializedName("story_duration")
    var storyDuration: Float,

    @SerializedName("x-cord")
    var xChord: String,

    @SerializedName("y-cord")
    var yChord: String,

    @SerializedName("show_info")
    var showInfoModel: StoryModel?
)
