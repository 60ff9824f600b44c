/*
 * A plain holder that the daily schedule DAO fills field by field.
 */
package db

import com.prinelix.novel.app.models.StoryModel

/**
 * A row of daily_schedule: a show of the daily schedule at its place in the list.
 */
class StoryRecord {
    @JvmField
    var showId: String? = null

    @JvmField
    var story: StoryModel? = null

    /**
     * Stays -1 until it is set; getAll always sets it from the sequence column.
     */
    var index: Int = -1
}
