/*
 * Turns an episode range into display text.
 */
package com.prinelix.novel.model

data class EpisodeNavigationModel(val start:Int, val end:Int){
    /**
     * A start of 0 shows as 1, so (0, 50) reads "1 - 50".
     */
    fun getString() = if(start == 0) "1 - ${end}" else "${start} - ${end}"
}
