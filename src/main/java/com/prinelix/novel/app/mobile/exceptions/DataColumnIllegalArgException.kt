/*
 * Defines an exception whose only payload is an optional message passed to Exception.
 */
package com.prinelix.novel.app.mobile.exceptions

class DataColumnIllegalArgException(message: String?) : Exception(message)
