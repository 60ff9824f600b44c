/*
 * Describes a coin-priced chapter unlock as a parcelable value that callers can only create
 * through its Builder. toBuilder copies every field back into a Builder, so a caller can change a
 * few fields and build again. The builder turns null inputs into zero or empty defaults, some when
 * they are set and the coin count at build time.
 */
package com.prinelix.novel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChapterUnlockParams private constructor(
    val coinsRequired: Int,
    val bookId: String?,
    val chapterCountToUnlock: Int,
    val chapterId: String?,
    val entityId: String,
    val entityType: String
) : Parcelable {

    /**
     * The coin count goes in through the constructor and the rest are copied, so
     * toBuilder().build() gives the same field values.
     */
    fun toBuilder(): Builder {
        return Builder(this.coinsRequired).apply {
            this.bookId = this@ChapterUnlockParams.bookId
            this.chapterCountToUnlock = this@ChapterUnlockParams.chapterCountToUnlock
            this.chapterId = this@ChapterUnlockParams.chapterId
            this.entityId = this@ChapterUnlockParams.entityId
            this.entityType = this@ChapterUnlockParams.entityType
        }
    }

    data class Builder(var coinsRequired: Int?) {
        var bookId: String? = null
        var chapterCountToUnlock: Int = 0
        var chapterId: String? = null
        var entityId: String = ""
        var entityType: String = ""

        fun coinsRequired(coinsRequired: Int) = apply { this.coinsRequired = coinsRequired }
        fun bookId(bookId: String?) = apply { this.bookId = bookId }
        /**
         * A null count is stored as 0, for example chapterCountToUnlock(null) then build gives 0.
         */
        fun chapterCountToUnlock(chapterCountToUnlock: Int?) =
            apply { this.chapterCountToUnlock = chapterCountToUnlock ?: 0 }

        fun chapterId(chapterId: String?) = apply { this.chapterId = chapterId }
        fun entityId(entityId: String?) = apply { this.entityId = entityId ?: "" }
        fun entityType(entityType: String?) = apply { this.entityType = entityType ?: "" }
        /**
         * coinsRequired stays nullable in the builder until here, where null becomes 0.
         */
        fun build() = ChapterUnlockParams(
            coinsRequired ?: 0,
            bookId,
            chapterCountToUnlock,
            chapterId,
            entityId,
            entityType
        )
    }
}
