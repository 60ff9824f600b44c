/*
 * Exception subtype forwarding its nullable message and cause, with no extra fields.
 */
package com.prinelix.novel.network.model

class CoroutinesIOException(message: String?, cause: Throwable?) : Exception(message, cause)
