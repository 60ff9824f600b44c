/*
 * Exception whose single non-null message is also kept privately as customMessage.
 */
package com.prinelix.novel.network.model

class RetroClientException(private val customMessage: String) : Exception(customMessage)
