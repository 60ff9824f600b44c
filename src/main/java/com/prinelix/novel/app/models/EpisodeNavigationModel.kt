/*
 * Holds an episode range and formats it as a display label.
 */
package com.prinelix.novel.app.models

data class EpisodeNavigationModel
    (val start: Int, val end: Int) {

    fun getString() : String {
        // A zero start shows as 1: (0, 50) gives "1 - 50".
        if (start == 0) {
            return "1 - $end"
        }
        return "$start - $end"
    }
}
