/*
 * Pairs a list of notifications with its pn_time and interval_delay values.
 */
package com.prinelix.novel.app.models

data class PendingResult(val interval_delay: Long, val notification: List<Notification>, val pn_time: Long)
