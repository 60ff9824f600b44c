/*
 * Exception subclass that passes its nullable message and cause unchanged to Exception.
 */
package com.prinelix.novel.app.mobile.exceptions

class CoroutinesIOException(message: String?, cause: Throwable?) : Exception(message, cause)
