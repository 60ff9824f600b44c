/*
 * Defines an exception that wraps an underlying cause together with an optional message.
 */
package com.prinelix.novel.app.mobile.exceptions

class EntityParseException(
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
