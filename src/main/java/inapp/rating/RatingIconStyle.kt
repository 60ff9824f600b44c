/*
 * Pairs a background and a border for a rating icon with value equality: instances are equal when
 * both parts are equal, and hashCode folds the same two parts with the 31 multiplier, so the
 * private border still counts.
 */
package inapp.rating

import com.moengage.inapp.internal.model.BackgroundStyle
import com.moengage.inapp.internal.model.BorderStyle

class RatingIconStyle(
    val background: BackgroundStyle,
    private val border: BorderStyle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingIconStyle) return false

        if (background != other.background) return false
        if (border != other.border) return false

        return true
    }

    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }

    override fun toString(): String {
        return "RatingIconStyle{background:$background,border:$border}"
    }
}
