/*
 * Exception subtype that passes its nullable message and cause straight to Exception.
 */
package com.prinelix.novel.network.model

class APIInterceptException(message: String?, cause: Throwable?) : Exception(message, cause)
