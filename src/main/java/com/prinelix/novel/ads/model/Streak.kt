/*
 * Stages of a streak, each carrying a lowercase string value.
 */
package com.prinelix.novel.ads.model

enum class Streak(val value: String) {
    PREVIEW("preview"),
    START("start"),
    CONTINUE("continue"),
    STOP("stop")
}
