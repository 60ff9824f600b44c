/*
 * Pairs a loading flag with optional error text and typed data.
 */
package com.prinelix.novel.model

data class ScreenState<T>(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: T? = null
)
