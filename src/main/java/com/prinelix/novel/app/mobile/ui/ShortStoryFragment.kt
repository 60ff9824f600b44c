/*
 * Shows a Compose story-details screen for one category and topic, driven by a GalriTiaViewModel
 * that is built from an injected factory. Callers build the fragment through Args.toFragment,
 * which writes the arguments bundle that parseArgs reads back in onCreate, so the key strings in
 * both places must match. onCreate must finish injection, argument parsing and view-model creation
 * before onCreateView, because the Compose content reads the lateinit args and viewModel. Each
 * onResume asks the view model for the stories pager again, and creation and detach each post an
 * EventBus event through the main looper.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.app.RadioLyApplication
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.galritia.GalriTiaDetailsScreen
import app.galritia.GalriTiaViewModel
import app.util.NumberUtils
import app.viewmodel.ViewModelFactory

class ShortStoryFragment : Fragment() {
    companion object {
        /**
         * Missing string keys fall back to empty strings; RANKING is written as an Int by
         * toFragment and read with getInt, which yields 0 when the key is absent.
         */
        private fun parseArgs(bundle: Bundle?): Args {
            val categoryId = bundle?.getString("CATEGORY_ID") ?: ""
            val source = bundle?.getString("SOURCE") ?: ""
            val topicName = bundle?.getString("TOPIC_NAME") ?: ""
            val ranking = NumberUtils.toInt(bundle?.getInt("RANKING"))
            val numberOfStoriesPublished = bundle?.getString("NUMBER_OF_STORIES") ?: ""

            return Args(categoryId, source, topicName, ranking, numberOfStoriesPublished)
        }

        data class Args(
            val categoryId: String,
            val source: String,
            val topicName: String,
            val ranking: Int,
            val numberOfStoriesPublished: String
        ) {
            fun toFragment(): ShortStoryFragment {
                return ShortStoryFragment().apply {
                    arguments =
                        bundleOf(
                            "CATEGORY_ID" to categoryId,
                            "SOURCE" to source,
                            "TOPIC_NAME" to topicName,
                            "RANKING" to ranking,
                            "NUMBER_OF_STORIES" to numberOfStoriesPublished
                        )
                }
            }
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var args: Args
    private lateinit var viewModel: GalriTiaViewModel

    private fun postShowMiniPlayerEvent() {
        EventBus.getDefault().post(ShowMessageEvent())
    }

    private fun postHideMiniPlayerEvent() {
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed rather than held until the fragment itself goes.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                GalriTiaDetailsScreen(
                    viewModel = viewModel,
                    topicName = args.topicName,
                    onBackPress = ::onBackClicked
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the ViewModelProvider below reads factory, a
        // lateinit that throws if it is still unset.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        args = parseArgs(arguments)
        viewModel = ViewModelProvider(
            this,
            factory
        )[GalriTiaViewModel::class.java]

        // Posted rather than called directly, so the event goes out on a later pass of the main
        // loop instead of during onCreate.
        mainHandler.post { postShowMiniPlayerEvent() }
    }

    override fun onDetach() {
        super.onDetach()
        mainHandler.post { postHideMiniPlayerEvent() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen requests the pager again; ranking is
        // passed as the count.
        viewModel.getStoriesPager(
            categoryId = args.categoryId,
            topicName = args.topicName,
            count = args.ranking,
            numberOfStoriesPublished = args.numberOfStoriesPublished
        )
    }

    /**
     * Lazy, so the Handler is created on the first post and then reused for both events.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
}
