package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Wraps one ShowInfoModel under the "show_info" key.
 */
data class ShowInfo(@JsonKeyName("show_info") var storyModel: ShowInfoModel)
