/*
 * Pairs a media item's dimension with whether it has audio; compared by value.
 */
package inapp.campaign

import com.moengage.core.internal.model.Dimension

data class MediaMeta (
    val dimension: Dimension,
    val hasAudio: Boolean
)
