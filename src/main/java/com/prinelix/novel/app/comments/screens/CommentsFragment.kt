/*
 * Hosts CommentsBottomSheet inline, in a FragmentContainerView that this screen creates as its own
 * view, and watches the child fragment manager so the screen pops itself off the parent back stack
 * once the sheet's view is destroyed. The book model and source travel in the arguments bundle and
 * reach the sheet on first creation only.
 */
package com.prinelix.novel.app.comments.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

/**
 * All the comments of a book, or of its chapter, as a screen in the feed's container: the comment
 * sheet's list and composer drawn in place (a dialog fragment added to a container shows no
 * dialog). When the sheet closes, the screen closes with it.
 */
class CommentsFragment : Fragment() {

    private val sheetCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            // The isResumed check means only a sheet that closes while this screen is in front
            // pops it; when the sheet's view goes because this screen is itself pausing or being
            // torn down, for example on rotation, nothing is popped.
            if (isResumed) parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.comment_view }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false limits the callback to fragments that the child manager holds directly, not
        // fragments nested inside the sheet.
        childFragmentManager.registerFragmentLifecycleCallbacks(sheetCallbacks, false)
        // On recreation the child manager restores the sheet by itself, so adding it again would
        // stack a second sheet.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(view.id, CommentsBottomSheet.newInstance(arguments?.getSerializable("book_model") as BookModel?, arguments?.getString("source") ?: ""))
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(sheetCallbacks)
    }

    companion object {
        fun newInstance(bookModel: BookModel?, storyModel: StoryModel?, source: String): CommentsFragment {
            return CommentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("book_model", bookModel)
                    putString("source", source)
                }
            }
        }
    }
}
