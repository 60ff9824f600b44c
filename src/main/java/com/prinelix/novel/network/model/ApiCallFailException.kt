/*
 * Exception subtype forwarding a nullable message and cause unchanged, adding no state.
 */
package com.prinelix.novel.network.model

class ApiCallFailException(message: String?, cause: Throwable?) : Exception(message, cause)
