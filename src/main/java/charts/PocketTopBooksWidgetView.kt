/*
 * Each bindCharts call rebuilds the widget. It clears old views, creates a horizontal RecyclerView
 * and gives it an adapter over the given charts, with one card per chart showing its image and
 * headerText. A tap on any card calls onChartClick with that chart and the shared TopSourceModel.
 */
package charts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedChartsRowBinding
import app.share.ImageLoader
import com.prinelix.novel.model.PocketTopBooksModel
import com.prinelix.novel.model.TopSourceModel

/** The "pocket_top_50" widget: a row of chart cards; a tap hands the chart and the source on. */
class PocketTopBooksWidgetView(context: Context) : FrameLayout(context) {

    fun bindCharts(
        charts: List<PocketTopBooksModel>,
        topSourceModel: TopSourceModel,
        onChartClick: (PocketTopBooksModel, TopSourceModel) -> Unit
    ) {
        // Clearing first stops a rebind from stacking a second list under the first.
        removeAllViews()
        // As wide as the feed, as the factory's other widgets are: its cards fill the list's width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // An anonymous adapter that closes over charts, topSourceModel and onChartClick; a new one
        // is made on every bind.
        list.adapter = object : RecyclerView.Adapter<ChartHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartHolder =
                ChartHolder(FeedChartsRowBinding.inflateView(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: ChartHolder, position: Int) {
                val chart = charts[position]
                val binding = holder.binding
                ImageLoader.loadPlain(context, binding.chartCover, chart.imageUrl)
                binding.chartRank.text = chart.headerText
                // The listener is set on every bind, so a recycled card reports the chart it
                // currently shows, not the one it first showed.
                holder.itemView.setOnClickListener { onChartClick(chart, topSourceModel) }
            }

            override fun getItemCount(): Int = charts.size
        }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    class ChartHolder(val binding: FeedChartsRowBinding) : RecyclerView.ViewHolder(binding.root)
}
