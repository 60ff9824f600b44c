/*
 * Shows the user's library as a Compose screen backed by an activity-scoped LibraryViewModel, and
 * turns book taps into a detail-screen event plus a click analytics record. onCreate must run
 * first, because it fetches the view model that the content built in onCreateView reads.
 * onCreateView starts a performance trace that onResume stops, so the trace spans from view
 * creation to resume. Each resume also posts ScreenOpenedEvent, resets refreshing and asks the
 * view model to load the banner ad.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads3.BannerAdUtil
import app.ads3.MyLibraryScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.TopSourceModel
import novel.design.NovelsTheme
import app.events.MiniPlayerCrossedEvent
import app.events.OpenBookDetailFragmentEvent
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import app.viewmodel.LibraryViewModel

class MyLibraryFragment2 : BaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it outlives this fragment's view
     * and is shared with anything else using that activity scope.
     */
    private lateinit var viewModel: LibraryViewModel
    /**
     * Set by startScreenTrace in onCreateView and stopped in onResume; null until a view has been
     * created.
     */
    private var libraryTrace: Trace? = null

    /**
     * Kept across taps: its module fields are overwritten only when the view model has a feed
     * model, so otherwise the values from an earlier tap stay in place.
     */
    private val topSourceModel = TopSourceModel()

    private fun openBookDetails(bookModel: BookModel, position: Int) {
        val feedModel = viewModel.getLibraryFeedModel()
        if (feedModel != null) {
            topSourceModel.moduleName = feedModel.moduleName ?: ""
            topSourceModel.moduleId = feedModel.moduleId ?: ""
            topSourceModel.modulePosition = feedModel.modulePosition ?: ""
            topSourceModel.algoName = feedModel.algoName ?: ""
        }
        // The book's own algo name, module name and module id win when non-empty, and the module
        // values stand in otherwise. For example, a book algoName of "" with a feed algoName of
        // "x" resolves to "x". Module position always comes from the module.
        val resolvedAlgoName = if (!bookModel.algoName.isNullOrEmpty()) bookModel.algoName else topSourceModel.algoName
        val resolvedModuleName = if (!bookModel.moduleName.isNullOrEmpty()) bookModel.moduleName else topSourceModel.moduleName
        val resolvedModuleId = if (!bookModel.moduleId.isNullOrEmpty()) bookModel.moduleId else topSourceModel.moduleId

        EventBus.getDefault().post(
            OpenBookDetailFragmentEvent(
                bookId = bookModel.bookId,
                moduleName = resolvedModuleName,
                moduleId = resolvedModuleId,
                modulePosition = topSourceModel.modulePosition,
                screenName = topSourceModel.screenName,
                algoName = resolvedAlgoName,
                entityPosition = position.toString()
            )
        )

        // A fresh model is used for click tracking, so the shared topSourceModel never receives
        // book-specific fields such as bookId or entityPosition.
        val topSource = TopSourceModel().apply {
            screenName = "My Library"
            moduleName = topSourceModel.moduleName
            modulePosition = topSourceModel.modulePosition
            entityType = "book"
            algoName = resolvedAlgoName
            moduleId = topSourceModel.moduleId
            bookId = bookModel.bookId
            entityPosition = position.toString()
        }

        sessionUseCase.trackShowClickedBook(bookModel, position, topSource)
    }

    private fun startScreenTrace() {
        libraryTrace = FirebasePerformance.getInstance().newTrace("MyLibraryFragment")
        libraryTrace?.start()
    }

    companion object {
        @JvmStatic
        fun create(): MyLibraryFragment2 {
            return MyLibraryFragment2()
        }
    }

    /**
     * Left empty: this screen makes no change when the mini player crosses.
     */
    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {

    }

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val context = requireContext()
        val composeView = ComposeView(context).apply {
            startScreenTrace()
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with this
            // fragment's view rather than when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting the view model's state flow recomposes the screen whenever a new
                // state is emitted.
                val libraryState by viewModel.getScreenState().collectAsState()
                NovelsTheme {
                    MyLibraryScreen(
                        viewModel = viewModel,
                        uiState = libraryState,
                        analytics = sessionUseCase,
                        bannerAd = BannerAdUtil(sessionUseCase, activity, lifecycle),
                        onOpenFeedSection = { (activity as? FeedActivity)?.openDefaultFragment() },
                        onOpenBookDetails = this@MyLibraryFragment2::openBookDetails,
                        onRefresh = {
                            viewModel.loadBannerAd()
                        },
                    )
                }
            }
        }
        return composeView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sourceName = "56"
        viewModel = ViewModelProvider(activity).get(LibraryViewModel::class.java)
        topSourceModel.screenName = "My Library"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Library pages are cleared each time the view goes away, while the view model itself
        // stays with the activity.
        viewModel.clearLibraryPages()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(ScreenOpenedEvent())
        viewModel.resetRefreshing()
        viewModel.loadBannerAd()
        libraryTrace?.stop()
    }
}
