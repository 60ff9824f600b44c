package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.models.Data

/**
 * show is nullable, so callers must handle an entry with no story.
 */
data class PlayerFeedBookComboModel(
    @c_2("show")
    val show: StoryModel?

    ) : Data()
