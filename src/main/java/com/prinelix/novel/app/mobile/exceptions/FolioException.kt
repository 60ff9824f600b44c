/*
 * Defines an exception that wraps a cause and uses the given file path as its message.
 */
package com.prinelix.novel.app.mobile.exceptions

class FolioException(filePath: String?, cause: Throwable?) : Exception(filePath, cause)
