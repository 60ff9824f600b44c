/*
 * Exception carrying only a nullable message, so its cause stays null.
 */
package com.prinelix.novel.network.model

class WebViewException(customMessage: String?) : Exception(customMessage)
