/*
 * Chart marker that labels a highlighted point with how much has dropped by then and its x value
 * in seconds.
 */
package app.share

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.prinelix.novel.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight

class DropMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val pointDetailView = findViewById<TextView>(R.id.point_detail)


    //overriding refreshContent to show x and y values of the point
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // y is treated as a remaining percentage: y 72.9 truncates to 72 and shows 28%; the
        // non-null assertion throws if entry is null.
        val percent = (100 - entry?.y!!.toInt()).toString()

        val point = entry.x.toInt()

        pointDetailView.text =
            percent + "% drop till "+ point + " seconds"
        super.refreshContent(entry, highlight)
    }
}
