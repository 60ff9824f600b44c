/*
 * Pairs a nullable show_id with a non-null result string.
 */
package com.prinelix.novel.app.models

data class TempModel(
	val show_id: String?,
	val resString: String
)
