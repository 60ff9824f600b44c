/*
 * Adds rating-specific settings to an in-app style and gives the result value equality. The
 * wrapped InAppStyle is handed to the superclass constructor and also kept in its own field.
 * equals, hashCode and toString work from that field together with the rating fields, not from
 * inherited state.
 */
package inapp.rating

import com.moengage.inapp.internal.model.BorderStyle
import com.moengage.inapp.internal.model.InAppStyle
import com.moengage.inapp.model.enums.RatingType

class CustomRatingStyle(
    private val inAppStyle: InAppStyle, val border: BorderStyle?, val realHeight: Double,
    val numberOfRatings: Int, val ratingType: RatingType
) : InAppStyle(inAppStyle) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomRatingStyle) return false

        // super.equals is not called, so two instances built from equal base styles with equal
        // rating fields count as equal.
        if (inAppStyle != other.inAppStyle) return false
        if (border != other.border) return false
        if (realHeight != other.realHeight) return false
        if (numberOfRatings != other.numberOfRatings) return false
        if (ratingType != other.ratingType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inAppStyle.hashCode()
        // A null border adds 0, which matches equals treating two null borders as equal.
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + realHeight.hashCode()
        result = 31 * result + numberOfRatings.hashCode()
        result = 31 * result + ratingType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomRatingStyle(" +
                "inAppStyle=$inAppStyle, border=$border," +
                " realHeight=$realHeight, numberOfRatings=$numberOfRatings, ratingType=$ratingType)"
    }

}
