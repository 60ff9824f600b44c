/*
 * Carries a deeplink in an exception, which also uses it as the message.
 */
package com.prinelix.novel.model

data class GCDApiFillDetailsRedirectionException(val deeplink: String) : Exception(deeplink)
