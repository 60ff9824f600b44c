/*
 * Parcelable value that can be built only through its nested Builder, because the constructor is
 * private. Builder setters chain via apply and turn a null count or entity string into 0 or an
 * empty string, and build() maps a null coinsRequired to 0. toBuilder copies every field back into
 * a Builder so a caller can change some values and rebuild.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ChapterUnlockParams private constructor(
    val coinsRequired: Int,
    val bookId: String?,
    val chapterCountToUnlock: Int,
    val chapterId: String?,
    val entityId: String,
    val entityType: String
): Parcelable {

    /**
     * Copies each field into a new Builder, so toBuilder().build() yields the same values.
     */
    fun toBuilder(): Builder {
        val builder = Builder(coinsRequired)
        builder.bookId = bookId
        builder.chapterCountToUnlock = chapterCountToUnlock
        builder.chapterId = chapterId
        builder.entityId = entityId
        builder.entityType = entityType
        return builder
    }

    /**
     * As a data class, its equals and copy cover only coinsRequired, not the properties declared
     * in the body.
     */
    @Keep
    data class Builder(
        var coinsRequired: Int?,
    ) {
        var bookId: String? = null
        var chapterCountToUnlock: Int = 0
        var chapterId: String? = null
        var entityId: String = ""
        var entityType: String = ""

        fun coinsRequired(coinsRequired: Int) = apply { this.coinsRequired = coinsRequired }

        fun bookId(bookId: String?) = apply { this.bookId = bookId }

        fun chapterCountToUnlock(chapterCountToUnlock: Int?) = apply { this.chapterCountToUnlock = chapterCountToUnlock ?: 0 }

        fun chapterId(chapterId: String?) = apply { this.chapterId = chapterId }

        fun entityId(entityId: String?) = apply { this.entityId = entityId ?: "" }

        fun entityType(entityType: String?) = apply { this.entityType = entityType ?: "" }

        /**
         * Example: Builder(null).build() gives coinsRequired 0, chapterCountToUnlock 0 and empty
         * entity strings.
         */
        fun build(): ChapterUnlockParams {
            return ChapterUnlockParams(
                coinsRequired = coinsRequired ?: 0,
                bookId = bookId,
                chapterCountToUnlock = chapterCountToUnlock,
                chapterId = chapterId,
                entityId = entityId,
                entityType = entityType
            )
        }
    }
}
