/*
 * Shows one HierarchicalFeedModel as a titled two-column grid of its widgets through a
 * CollectionRowAdapter, inflating the layout only on the first bind.
 */
package app.feed.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SearchEntityWidgetBinding
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.CollectionRowAdapter
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.HierarchicalFeedModel
import com.prinelix.novel.model.TopSourceModel

class GridSectionView(context: Context) : FrameLayout(context) {

    /**
     * Inflation and the adapter use the context passed in, not the view's own context. model1 and
     * the tracker go straight to the adapter.
     */
    fun bind(context: Context, model: HierarchicalFeedModel?, model1: TopSourceModel?, fireBaseEventUseCase: AnalyticsTracker) {
        // Inflate the section only once
        if (findViewById<View>(R.id.parent) == null)  {
            val binding = SearchEntityWidgetBinding.inflate(LayoutInflater.from(context), null, false)
            addView(binding.root)

            // A null model leaves an empty layout with no title, grid or adapter. The safe calls
            // skip titleText or entityList whenever the binding holds null for them.
            if (model != null) {
                binding.titleText?.text = model.title
                binding.entityList?.layoutManager = GridLayoutManager(context, 2)
                val adapter = CollectionRowAdapter(
                    context, model.listOfWidget, model1,fireBaseEventUseCase
                )
                binding.entityList?.adapter = adapter
            }
        }
    }

    fun getMainView(): View = this

}
