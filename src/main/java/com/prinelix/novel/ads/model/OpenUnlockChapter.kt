/*
 * Immutable value of a count and chapter positions, two of them nullable.
 */
package com.prinelix.novel.ads.model

data class OpenUnlockChapter(val count:Int, val currentChapter:Int?, val naturalSequenceNo:Int, val unlockedChapterPosition:Int?)
