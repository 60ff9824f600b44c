/*
 * Holds the state for a module detail screen: a title taken from the screen args, the set of book
 * ids shown, and the analytics and navigation calls for books. rememberModuleDetailsScreenState
 * builds one instance for each args value, injects the AnalyticsTracker, then runs init, in that
 * order. logBookImpression and openBookDetail both write book fields into args.topSourceModel
 * before handing it to the tracker, so that shared object holds the values of the last book
 * handled. When args is null, the tracker calls are skipped and the event gets null source fields.
 */
package com.prinelix.novel.app.ui.compose.screens.features.moduledetails.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import app.events.OpenBookDetailFragmentEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ModuleDetailScreenState {

    /**
     * Set only by init; all later reads go through safe calls or let.
     */
    private var args: ModuleDetailsFragmentRevamp.Companion.Args? = null

    /**
     * lateinit, so any tracking call made before injection throws; the remember block injects
     * before returning the instance.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private val _moduleTitle = mutableStateOf("")
    val moduleTitle: State<String> = _moduleTitle

    /**
     * Sets drop duplicates, so a book shown twice is stored once; a null bookId is stored as "".
     */
    var moduleDetailsShownBooks: Set<String> = emptySet()
        private set

    companion object {

        @Composable
        fun rememberModuleDetailsScreenState(
            args: ModuleDetailsFragmentRevamp.Companion.Args?
        ): MutableState<ModuleDetailScreenState> {
            // Keyed on args, so a different args value builds, injects and initialises a new
            // instance.
            val state = remember(args) {
                val screenState = ModuleDetailScreenState()
                // Must come before init and before any tracking call, because fireBaseEventUseCase
                // is lateinit.
                RadioLyApplication.getInstance().getSharedDiComponent().inject(screenState)
                screenState.init(args)
                mutableStateOf(screenState)
            }
            return state
        }

    }

    private fun init(revampArgs: ModuleDetailsFragmentRevamp.Companion.Args?) {
        // Changes the caller's topSourceModel in place; a module name "Top Picks" gives "Top Picks
        // - module_detail".
        revampArgs?.topSourceModel?.moduleName = revampArgs?.widgetModel?.moduleName + " - module_detail"
        args = revampArgs
        // The topic name wins; if it is null the module name is used, and if both are null the
        // title is "".
        _moduleTitle.value = revampArgs?.topicModel?.topicName
            ?: args?.widgetModel?.moduleName
                    ?: ""
    }

    fun logBookImpression(book: BookModel) {
        // Set plus builds a new set, so the property is replaced rather than changed in place.
        moduleDetailsShownBooks = moduleDetailsShownBooks + (book.bookId ?: "")
        args?.let {
            it.topSourceModel?.entityType = "book"
            it.topSourceModel?.feedCategory = it.feedCategory
            it.topSourceModel?.bookId = book.bookId

            fireBaseEventUseCase.trackBookImpression(
                book, it.topSourceModel, it.feedCategory
            )
        }
    }

    fun openBookDetail(book: BookModel, index: Int) {
        book.apply {
            entityType = "book"
        }
        // Written before the event is built, so the event's entity position matches index.
        args?.topSourceModel?.entityPosition = index.toString()
        // A null, empty or literal "null" algoName on the book falls back to the module's
        // algoName.
        val algoName =
            if (book.algoName == null || book.algoName == "" || book.algoName == "null") args?.topSourceModel?.algoName
            else book.algoName

        val eventBus = EventBus.getDefault()
        eventBus.post(
            OpenBookDetailFragmentEvent(
                book.bookId,
                false,
                args?.topSourceModel?.moduleName,
                args?.topSourceModel?.moduleId,
                args?.topSourceModel?.modulePosition,
                args?.topSourceModel?.screenName,
                "",
                algoName,
                args?.topSourceModel?.entityPosition,
                false, sourceModuleDetails = book.sourceModuleDetails
            )
        )

        // Runs after the event is posted, and only when args is non-null.
        args?.let {
            it.topSourceModel?.entityType = "book"
            it.topSourceModel?.feedCategory = it.feedCategory
            it.topSourceModel?.bookId = book.bookId
            fireBaseEventUseCase.trackShowClickedBook(book, index, it.topSourceModel)
        }
    }
}
