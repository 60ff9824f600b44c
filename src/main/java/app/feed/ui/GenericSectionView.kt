/*
 * Inflates the search-result layout once and fills its RecyclerView with a SearchUserAdapter built
 * from the SearchModel entries of a loosely typed list. Unlike the list variant, it passes no
 * update callback to the adapter.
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
import com.prinelix.novel.app.mobile.adapters.SearchUserAdapter
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.TopSourceModel

class GenericSectionView(context: Context) : FrameLayout(context) {

    fun bind(list: List<*>?, genericViewModel: LibraryViewModel, enabled: Boolean, emptyStateListener: EmptyStateListener?, model: TopSourceModel?, fireBaseEventUseCase: AnalyticsTracker) {
        // Inflate the section only once
        if (findViewById<View>(R.id.parent) == null)  {
            // Skipped entirely once a view with id parent is present, so a second bind with
            // different data keeps the first adapter.
            val binding = SearchUserResultBinding.inflate(LayoutInflater.from(context), null, false)
            addView(binding.root)
            // A null list skips this block and leaves the RecyclerView with neither a layout
            // manager nor an adapter.
            if (list != null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)

                // The adapter gets a new mutable list holding only the SearchModel elements, so
                // other element types are silently dropped.
                var adapter = SearchUserAdapter(
                    context, list.filterIsInstance<SearchModel>().toMutableList(), genericViewModel,enabled, emptyStateListener, model , fireBaseEventUseCase
                )
                binding.recyclerView.adapter = adapter

            }
        }
    }

    fun getSelf(): GenericSectionView = this

    fun getMainView(): View = getSelf()

}
