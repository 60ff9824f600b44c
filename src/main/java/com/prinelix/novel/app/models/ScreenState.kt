/*
 * Generic screen state holding a loading flag, optional error text and optional data.
 */
package com.prinelix.novel.app.models

data class ScreenState<T>(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: T? = null
)
