/*
 * Hosts a search-result layout that is inflated once, whose RecyclerView lists the SearchModel
 * entries of a loosely typed list through a GenericListAdapter. The adapter also receives the view
 * model, the empty-state listener, the tracker and the update callback.
 */
package app.feed.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchUserResultBinding
import app.bridge.EmptyStateListener
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.GenericListAdapter
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.TopSourceModel

class GenericListSectionView(context: Context) : FrameLayout(context) {

    fun bind(list: List<*>?,genericViewModel: LibraryViewModel, enabled: Boolean, emptyStateListener: EmptyStateListener?, model: TopSourceModel?, fireBaseEventUseCase:AnalyticsTracker, onListUpdate: (Any?) -> Unit) {

      // Inflate the section only once
      if (findViewById<View>(R.id.parent) == null)  {
            // Reached only while no descendant with id parent exists, so later bind calls with a
            // new list or callback change nothing once that view is present.
            val binding = SearchUserResultBinding.inflate(LayoutInflater.from(context), null, false)
            addView(binding.root)
            // A null list leaves the layout attached with no layout manager or adapter, so nothing
            // is listed.
            if (list != null) {
                val items = ArrayList<SearchModel>()
                // Elements of any other type are dropped. For example, a list holding two
                // SearchModel objects and one String yields two rows.
                items.addAll(list.filterIsInstance<SearchModel>())
                val adapter = GenericListAdapter(
                    context, items, genericViewModel,enabled, emptyStateListener, model , fireBaseEventUseCase, onListUpdate
                )
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = adapter
            }
        }
    }

    fun getSelf(): GenericListSectionView = this

    fun getMainView(): View = getSelf()

}
