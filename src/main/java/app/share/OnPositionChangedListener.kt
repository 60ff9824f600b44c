/*
 * A single callback that takes the adapter position as an Int.
 */
package app.share

/** Told the adapter position that a SnapScrollListener's snap helper settled on. */
interface OnPositionChangedListener {
    fun onPositionChanged(position: Int)
}
