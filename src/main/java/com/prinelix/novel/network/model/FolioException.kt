/*
 * Plain Exception subtype that forwards its nullable message and cause unchanged.
 */
package com.prinelix.novel.network.model

class FolioException(message: String?, cause: Throwable?) : Exception(message, cause)
