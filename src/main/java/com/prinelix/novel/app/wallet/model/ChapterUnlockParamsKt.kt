/*
 * Returns this, or a default instance with zero coins when null.
 */
package com.prinelix.novel.app.wallet.model

inline fun ChapterUnlockParams?.getDefaultIfNull(): ChapterUnlockParams {
    return this ?: ChapterUnlockParams.Builder(0).build()
}
