/*
 * Hosts a Compose screen that lists the short stories passed in the fragment arguments, and
 * reports page views and clicks through a GalriTiaViewModel. onCreate injects the factory, parses
 * the arguments into Args and creates the view model before onCreateView runs, so the composable's
 * callbacks can use both. Args.newFragment builds an instance with those arguments.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.AppSettings
import app.galritia.GalriTiaViewModel
import app.galritia.ShortStoryListScreen
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.ShortStorySource
import app.viewmodel.ViewModelFactory
import com.prinelix.novel.model.GalriTiaEntity
import javax.inject.Inject

class ShortStoryListUiState : Fragment() {

    companion object ArgsFactory {

        /**
         * Handles a missing bundle: the list falls back to empty and moduleName to null.
         */
        private fun parseArgs(bundle: Bundle?): Args {
            val stories = bundle
                ?.getParcelableArrayList<GalriTiaEntity>("SHORT_STORIES")
                ?: emptyList()
            return Args(
                galriTia = stories,
                moduleName = bundle?.getString("MODULE_NAME")
            )
        }

        data class Args(
            val galriTia: List<GalriTiaEntity>,
            val moduleName: String?
        ) {
            fun newFragment(): ShortStoryListUiState =
                ShortStoryListUiState().apply {
                    // Uses the same keys that parseArgs reads back.
                    arguments = bundleOf(
                        "SHORT_STORIES" to galriTia,
                        "MODULE_NAME" to moduleName
                    )
                }
        }
    }

    /**
     * Filled by the inject call in onCreate, which must run before the ViewModelProvider uses it.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: GalriTiaViewModel

    private lateinit var args: Args

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Retry only records a module interaction. Opening a story only records the
                    // view, with its header text, list position and the MoreTopics source.
                    ShortStoryListScreen(
                        args = args,
                        onRetryClick = { viewModel.trackModuleInteracted() },
                        openShortStory = { shortStory: GalriTiaEntity, position: Int ->
                            viewModel.trackTopicViewed(shortStory.headerText, position, ShortStorySource.MoreTopics.name)
                        },
                        onBackClick = { activity?.onBackPressed() }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RadioLyApplication.instance.sharedDiComponent.inject(this)
        args = parseArgs(arguments)
        // Scoped to this fragment, so each instance gets its own GalriTiaViewModel.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(GalriTiaViewModel::class.java)

        // Runs on each onCreate, including recreation after a configuration change.
        viewModel.trackModuleMorePageViewed()
        // Re-enables ads every time this fragment is created.
        AppSettings.isAdsDisabled = false
    }

}
