/*
 * Describes a stored highlight, where every field except page number is nullable, plus the kinds
 * of change made to one.
 */
package com.prinelix.novel.app.gallelio.model

import java.util.Date

interface HighLight {
    val UUID: String?
    val pageId: String?
    val note: String?
    val content: String?
    val bookId: String?
    val date: Date?
    val type: String?
    val rangy: String?
    val pageNumber: Int

    enum class HighLightAction {
        NEW, DELETE, MODIFY
    }
}
