/*
 * Lists the saved highlights for one book in a vertical list with dividers. newInstance puts the
 * book id into the arguments Bundle. onViewCreated reads it back, loads all highlights for that id
 * from HighLightTable and hands them, with the saved Config, to a FollowViewHolder adapter,
 * passing the fragment itself as the HighlightClickListener. When the saved config is in night
 * mode, the list background turns black.
 */
package app.book.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.sqlite.HighLightTable
import gallelio.toc.FollowViewHolder
import gallelio.toc.HighlightClickListener
import vo.ConfigStore

class HighlightListFragment : Fragment(),
    HighlightClickListener {

    /**
     * Kept so onViewCreated can find child views; it holds the same view that onCreateView
     * returned.
     */
    private var rootView: View? = null

    private var adapter: FollowViewHolder? = null
    private var bookId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_highlight_list, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lookups are null-safe, so a layout without rv_highlights leaves the list unset instead
        // of crashing.
        val recyclerView = rootView?.findViewById<RecyclerView>(R.id.rv_highlights)
        val config: Config? = ConfigStore.getSavedConfig(activity)
        // The key must match the one newInstance writes; with no arguments bookId stays null, and
        // null is what getAllHighlights receives.
        bookId = arguments?.getString("com.gallelio.extra.BOOK_ID")

        // Only an explicit true switches to the dark background; a null config keeps the layout
        // default.
        if (config?.isNightMode == true) {
            activity?.let {
                rootView?.findViewById<View>(R.id.rv_highlights)
                    ?.setBackgroundColor(ContextCompat.getColor(it, R.color.black))
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.addItemDecoration(DividerItemDecoration(activity,
            LinearLayoutManager.VERTICAL))
        // Highlights are read once when the view is created; ones saved later show up only when
        // the view is created again.
        adapter =FollowViewHolder(activity, HighLightTable.getAllHighlights(bookId), this, config)
        recyclerView?.adapter = adapter
    }

    companion object HighlightListFactory {
        fun newInstance(bookId: String?, bookTitle: String?): HighlightListFragment {
            val fragment = HighlightListFragment()
            val args = Bundle()
            args.putString("com.gallelio.extra.BOOK_ID", bookId)
            args.putString("book_title", bookTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
