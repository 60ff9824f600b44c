package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.model.EpisodeAnalyticsPlayData

/**
 * Episode analytics payload; the coordinate fields arrive as strings, not numbers.
 */
data class EpisodeAnalyticsModel(
    @JsonKeyName("percentile_score")
    var perfomanceScore: Float,

    @JsonKeyName("avg_playtime")
    var averagePlayTime: Float,

    @JsonKeyName("prog_stats")
    var data: List<EpisodeAnalyticsPlayData>,

    @JsonKeyName("sample_rate")
    var sampleRate: Int,

    @JsonKeyName("story_duration")
    var storyDuration: Float,

    @JsonKeyName("x-cord")
    var xChord: String,

    @JsonKeyName("y-cord")
    var yChord: String,

    @JsonKeyName("show_info")
    var showInfoModel: StoryModel?
)
