package com.prinelix.novel.network.model

/**
 * As a data class, it compares and hashes instances by message and cause.
 */
data class EasyDnsException(
    private val exceptionMessage: String?,
    private val exceptionCause: Throwable?
) : Exception(exceptionMessage, exceptionCause)
