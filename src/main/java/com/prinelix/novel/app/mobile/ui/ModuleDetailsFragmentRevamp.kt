/*
 * Hosts the module details screen in Compose and feeds it arguments handed over through an
 * activity-scoped BundleViewModel, along with the shared ExploreViewModel. Callers store an Args
 * under ARGS_MODULE_DETAIL_FRAGMENT, and onCreate reads it back. Paging data is loaded on every
 * resume and reset when the view is destroyed.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.prinelix.novel.app.models.ModuleModel
import com.prinelix.novel.app.models.WidgetModel
import app.events.MiniPlayerCrossedEvent
import app.events.ShowMessageEvent
import app.moduledetails.ModuleDetailsScreen
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.model.TopSourceModel

import org.greenrobot.eventbus.EventBus
import bundle.BundleViewModel

class ModuleDetailsFragmentRevamp : BaseFragment() {

    private lateinit var viewModel: BundleViewModel
    private var args: Args? = null

    companion object {

        /**
         * Navigation arguments; asMap wraps the instance under the same key that onCreate reads,
         * so the two must stay in sync.
         */
        data class Args(
            val widgetModel: WidgetModel?,
            val topicModel: ModuleModel?,
            val topSourceModel: TopSourceModel?,
            val orientation: String?,
            val feedCategory: String?,
        ) {
            fun asMap(): Map<String, Any> = hashMapOf("ARGS_MODULE_DETAIL_FRAGMENT" to this)
        }

        @JvmStatic
        fun create() = ModuleDetailsFragmentRevamp()

        /** The category list's last scroll position, kept while the app runs. */
        private var categoryScrollPosition = 0

        /**
         * Writes the companion field, which outlives any single fragment instance.
         */
        @JvmStatic
        fun setCategoryScrollPosition(position: Int) {
            categoryScrollPosition = position
        }
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The composed screen gets the args loaded in onCreate, which may be null if nothing was
        // stored.
        return ComposeView(requireContext()).apply {
            setContent {
                ModuleDetailsScreen(
                    args = args,
                    exploreViewModel = exploreViewModel,
                    onBackPress = { onBackClicked() }
                )
            }
        }
    }

    private fun onBackClicked() = activity?.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().post(ShowMessageEvent())
        viewModel =
            ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        // The safe cast yields null when the key is absent or holds another type, and the screen
        // then receives null args.
        args = viewModel.get(
            key = "ARGS_MODULE_DETAIL_FRAGMENT"
        ) as? Args

        // Paging data loads in onResume, after the home beneath has cleared the shared state on its
        // own resume; it is cleared in onDestroyView so the next opening of this screen starts fresh.
        exploreViewModel = ViewModelProviders.of(
            requireActivity(),
            viewModelFactory
        ).get(ExploreViewModel::class.java)
        sourceName = "24"
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; with null args, both identifiers become empty strings.
        exploreViewModel.loadPagingData(args?.widgetModel?.moduleId.orEmpty(), args?.feedCategory.orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exploreViewModel.resetPagingState()
    }
}
