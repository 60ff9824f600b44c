/*
 * Combines error, stack trace and data into one exception message, where null values show as
 * "null".
 */
package com.prinelix.novel.app.exceptions

class FlutterException(
    error: String,
    stackTrace: String?,
    data: Map<*, *>?
) : Exception("Error: $error, StackTrace: $stackTrace, Data: $data")
