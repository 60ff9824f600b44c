package com.prinelix.novel.app.models

import ch.c_2

/**
 * Wraps a single StoryModel under the "result" key.
 */
data class ComboModel(
    @c_2("result") var result: StoryModel
)
