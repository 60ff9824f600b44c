/*
 * Exception subtype forwarding a nullable message and cause, adding nothing else.
 */
package com.prinelix.novel.network.model

class InvalidFileDownloadException(message: String?, cause: Throwable?) : Exception(message, cause)
