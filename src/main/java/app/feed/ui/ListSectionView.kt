/*
 * Shows the HierarchicalFeedModel entries of a loosely typed list as a vertical list of
 * collections through a HierarchicalFeedAdapter, inflating its layout on the first bind only.
 */
package app.feed.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchCollectionBinding
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.HierarchicalFeedAdapter
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.HierarchicalFeedModel
import com.prinelix.novel.model.TopSourceModel

class ListSectionView(context: Context) : FrameLayout(context) {

    fun bind(list: List<*>?, model: TopSourceModel?, fireBaseEventUseCase: AnalyticsTracker) {
        // Inflate the section only once
        if (findViewById<View>(R.id.parent) == null)  {
            // Once a view with id parent exists, later calls skip this whole block, so the adapter
            // and its list are never replaced.
            val binding = SearchCollectionBinding.inflateView(LayoutInflater.from(context), null, false)
            addView(binding.root)
            if (list != null) {
                // Reached only for a non-null list. Elements that are not HierarchicalFeedModel
                // are filtered out, and a null collectionList in the binding makes the safe calls
                // skip setup.
                binding.collectionList?.layoutManager = LinearLayoutManager(context)
                val adapter = HierarchicalFeedAdapter(
                    list.filterIsInstance<HierarchicalFeedModel>(),
                    model,
                    fireBaseEventUseCase,
                    )
                binding.collectionList?.adapter = adapter
            }
        }
    }

    fun getSelf(): ListSectionView = this

    fun getMainView(): View = getSelf()

}
