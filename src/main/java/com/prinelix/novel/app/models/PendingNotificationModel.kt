/*
 * Response body that carries pending notification results with a status code and message.
 */
package com.prinelix.novel.app.models

data class PendingNotificationModel(val message: String, val result: List<PendingResult>, val status: Int)
