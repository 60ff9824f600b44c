/*
 * Divides the pixel width by the density and truncates the result: 1080 px at density 2.75 gives
 * 392 dp.
 */
package adsize

import android.content.Context

/** The width an adaptive banner gets: the screen's width in dp. */
object AdWidthCalculator {
    fun getAdWidth(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
