/*
 * Shows a book's table of contents and returns the chosen chapter to the calling activity.
 * newInstance packs the Publication, the current chapter and the title into the arguments.
 * onCreate restores the Publication, onCreateView reads the config and title, and onViewCreated
 * finds the views, sets up the list and loads chapters. The nested table becomes a tree of
 * TOCLinkWrapper objects, or the flat one a single level of wrappers, and the result goes to a
 * TableOfContentsAdapter. Tapping an entry with children expands or collapses it, and selecting an
 * entry returns its href and title as an OK result and finishes the activity.
 */
package app.book.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.isTrue
import com.prinelix.novel.R
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.TOCLinkWrapper
import epub.Publication
import epub.TocLink
import gallelio.toc.TableOfContentsAdapter
import vo.ConfigStore

class TableOfContentsFragment : Fragment(),
    TableOfContentsAdapter.TocListener {

    private var tocAdapter: TableOfContentsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var errorView: TextView? = null
    private var config: Config? = null
    private var bookTitle: String? = null
    private var publication: Publication? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing value, or one that is not a Publication, gives null, which loadChapters turns
        // into the error state.
        publication = arguments?.getSerializable("PUBLICATION") as? Publication
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contents, container, false)
        config = ConfigStore.getSavedConfig(activity)
        bookTitle = arguments?.getString("book_title")

        if (config?.isNightMode.isTrue) {
            val contentsMenu = view.findViewById<View>(R.id.recycler_view_menu)
            contentsMenu?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hard casts throw if either id is missing from the layout or names a view of another
        // type.
        recyclerView = view.findViewById<View>(R.id.recycler_view_menu) as RecyclerView
        errorView = view.findViewById<View>(R.id.tv_error) as TextView
        // Both views are assigned before loadChapters, which may call showErrorState and use them.
        setupRecyclerView()
        loadChapters()
    }

    // Prefers the nested table of contents and falls back to the flat one.
    private fun loadChapters() {
        // With no Publication, the error message replaces the list and nothing else is loaded.
        val publication = publication ?: return showErrorState()
        // If this check fails, the flat table is used instead.
        if(publication.tableOfContents?.isNotEmpty().isTrue) {
            // Each top-level link becomes a root wrapper at indentation 0, its children at 1,
            // their children at 2, and so on.
            val chapters = (publication.tableOfContents ?: emptyList()).mapTo(arrayListOf<TOCLinkWrapper>()) {
                buildWrapperTree(it, 0)
            }
            showChapters(chapters)
        }else {
            // If the flat table is null as well, showChapters receives null.
            val chapters = publication.flatTableOfContents?.let { wrapFlat(it) }
            showChapters(chapters)
        }
    }

    fun setupRecyclerView() {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        recyclerView?.addItemDecoration(
            DividerItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    fun showErrorState() {
        errorView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        errorView?.setText("Table of content \n not found")
    }

    fun showChapters(tocLinkWrapperList: ArrayList<TOCLinkWrapper>?) {
        // Without a selected chapter in the arguments no adapter is created, so the list stays
        // empty even when chapters were loaded.
        val selectedChapter = arguments?.getString("selected_chapter_position")
        tocAdapter = if (selectedChapter != null)
            TableOfContentsAdapter(
                requireActivity(),
                tocLinkWrapperList, selectedChapter, config!!
            )
        else null

        tocAdapter?.setListener(this)
        recyclerView?.adapter = tocAdapter
    }


    override fun onToggleClick(position: Int) {
        val item : TOCLinkWrapper = tocAdapter?.getItem(position) as TOCLinkWrapper
        // Leaf entries ignore the toggle tap.
        if (item.children != null && item.children.size > 0) {
            tocAdapter!!.toggle(position)
        }
    }

    override fun onItemClick(position: Int) {
        val tocLinkWrapper : TOCLinkWrapper = tocAdapter?.getItem(position) as TOCLinkWrapper
        val intent = Intent()
        // The caller receives the chapter's href under selected_chapter_position and the entry's
        // title under book_title, the same keys newInstance reads.
        intent.putExtra("selected_chapter_position", tocLinkWrapper.tocLink.href)
        intent.putExtra("book_title", tocLinkWrapper.tocLink.title)
        intent.putExtra("type", "chapter_selected")
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }


    companion object TableOfContentsFactory {

        fun newInstance(publication: Publication?, chapterPosition: String?, bookTitle: String?): TableOfContentsFragment {
            val fragment = TableOfContentsFragment()
            val args = Bundle()
            args.putSerializable("PUBLICATION", publication)
            args.putString("selected_chapter_position", chapterPosition)
            args.putString("book_title", bookTitle)
            fragment.arguments = args
            return fragment
        }

        /**
         * Copies only title and href into new TocLink objects, so any children of the flat entries
         * are dropped and every wrapper sits at indentation 0.
         */
        private fun wrapFlat(list: List<TocLink>): ArrayList<TOCLinkWrapper> {
            val wrappers = arrayListOf<TOCLinkWrapper>()
            list.forEach {
                val linkAdapter = TocLink()
                linkAdapter.title = it.title
                linkAdapter.href = it.href
                wrappers.add(TOCLinkWrapper(linkAdapter, 0))
            }
            return wrappers
        }

        // Children at indentation level 3 are left out of the tree.
        private fun buildWrapperTree(link: TocLink, indentation: Int): TOCLinkWrapper {
            val wrapper = TOCLinkWrapper(link, indentation)
            for (child in link.children) {
                val childWrapper = buildWrapperTree(child, indentation + 1)
                // Example: a root at 0 keeps its child at 1 and grandchild at 2; a
                // great-grandchild gets 3 and is discarded together with its subtree, which is
                // still built recursively first.
                if (childWrapper.indentation != 3) {
                    wrapper.addChild(childWrapper)
                }
            }
            return wrapper
        }
    }
}
