/*
 * errorCode becomes the message, and message is wrapped in a new Throwable cause.
 */
package com.prinelix.novel.network.model

class GDPRConsentException(errorCode: String?, message: String?) : Exception(errorCode, Throwable(message))
