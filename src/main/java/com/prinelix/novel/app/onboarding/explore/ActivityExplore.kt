/*
 * Shows a scrollable explore screen where a list of books comes from the library view model and
 * the selected book's chapter text is read from a cached file or downloaded first. Scrolling close
 * to the end of the laid-out content appends up to two further chapters. The scroll listener also
 * turns page-sized scroll distances into word counts and sends reader progress events in steps of
 * sessionTimeoutSeconds words. The fields chapterIndex, lastPageScrolled, carriedWords,
 * currentPageNumber and totalWordsRead are shared between the book selection, chapter loading and
 * scroll callbacks. The add button's tag string records whether the book is shown as subscribed,
 * and the button toggles that state through the explore view model.
 */
package com.prinelix.novel.app.onboarding.explore

import app.language.ui.ExploreAdapter
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ChapterModel
import com.prinelix.novel.model.ChapterModelWrapper
import com.prinelix.novel.app.onboarding.model.ExploreBooks
import app.model2.CommentLikeState
import events.ShareProgress
import com.prinelix.novel.model.TopSourceModel
import app.databinding.ActivityExploreBinding
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.OrientationUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel

class ActivityExplore : AppCompatActivity() {

    /**
     * Filled by the inject call in onCreate, which runs before onStart and before any scroll or
     * selection callback uses it.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    lateinit var binding: ActivityExploreBinding

    /**
     * Number of progress steps already reported for the loaded text. The loop in onScrolled starts
     * from the step after this one, and the field is set back to 0 each time a chapter is
     * appended.
     */
    private var currentPageNumber = 0
    /**
     * Last screen-height page index that was counted. Scrolling only adds words when the page
     * index rises past this value, so scrolling back up reports nothing.
     */
    private var lastPageScrolled = 0
    /**
     * Index in selectedBook.chapters of the next chapter to append. It starts at 1 because the
     * first chapter is loaded by refreshChapters.
     */
    private var chapterIndex = 1
    /**
     * Number of space-separated tokens in the loaded text. It is the divisor when onScrolled
     * estimates pixels per word.
     */
    private var totalWordsRead = 0
    /**
     * Words left over after whole progress steps were taken. They are added to the next page's
     * words so no words are lost between pages.
     */
    private var carriedWords = 0
    /**
     * Written by the layout manager's onLayoutCompleted as the summed height of the children laid
     * out at that moment. The local variable of the same name in computeVerticalScrollOffset does
     * not touch this field.
     */
    private var scrollOffset = 0
    private var currentChapterId: String? = ""
    /**
     * Set before a chapter is appended and cleared in showChapterFromFile, so repeated scroll
     * events do not request the same chapter twice.
     */
    private var isLoadingMore = false

    private lateinit var adapter: ExploreAdapter
    lateinit var genericViewModel: LibraryViewModel
    lateinit var exploreViewModel: ExploreViewModel
    lateinit var userViewModel: SearchViewModel
    private lateinit var selectedBook: BookModel

    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.sharedDiComponent.inject(this)

        binding = ActivityExploreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        genericViewModel = ViewModelProvider(this).get(LibraryViewModel::class.java)
        exploreViewModel = ViewModelProvider(this).get(ExploreViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        binding.exploreList.layoutManager = object : LinearLayoutManager(this) {

            // Height of each adapter position the last time it was laid out. Positions never laid
            // out count as 0 in the offset sum.
            private val itemHeights = mutableMapOf<Int, Int>()

            // Offset = distance the first visible item sits above the top, plus the recorded
            // heights of all earlier positions. Example: first visible position 2 at y = -150,
            // recorded heights 400 and 600 → 150 + 400 + 600 = 1150. On any exception the partial
            // sum is returned.
            override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
                var scrollOffset = 0
                return try {
                    if (childCount == 0) {
                        return 0
                    }
                    val firstVisiblePosition = this.findFirstVisibleItemPosition()
                    val firstVisibleItem = findViewByPosition(firstVisiblePosition)
                    scrollOffset = -(firstVisibleItem?.y?.toInt() ?: 0)

                    for (i in 0 until firstVisiblePosition) {
                        // Add the heights of all items skipped to the jump
                        val itemHeight = itemHeights[i] ?: 0
                        scrollOffset += itemHeight
                    }
                    scrollOffset
                } catch (e: Exception) {
                    scrollOffset
                }

            }

            // Layout errors of this kind are swallowed, so a layout pass can end without placing
            // children instead of crashing.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    // Ignore inconsistent adapter state during layout
                }
            }


            // Records every attached child's height by position and sums the heights into the
            // activity's scrollOffset. If a child is missing, the exception stops the loop and
            // leaves a partial sum.
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                try {
                    scrollOffset = 0
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)!!
                        itemHeights[getPosition(child)] = child.height
                        scrollOffset += child.height
                    }
                } catch (e: Exception) {

                }
            }
        }


        binding.exploreList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = binding.exploreList.layoutManager as LinearLayoutManager
                // The scroll-to-top button only shows once position 0 is no longer the first
                // visible item.
                if (lm.findFirstVisibleItemPosition() == 0) {
                    binding.filterFab.visibility = View.GONE
                } else {
                    binding.filterFab.visibility = View.VISIBLE
                }

                // Appends when less than 100 px of laid-out content is left below the screen.
                // Example: laid-out total 5000, offset 2950, screen 2000 → 50, so it loads. The
                // chapterIndex < 3 check limits this to chapters 1 and 2 per selection.
                if (scrollOffset - recyclerView.computeVerticalScrollOffset() - CommonLib.getScreenHeightPixels(this@ActivityExplore) < 100 && !isLoadingMore && chapterIndex < 3 && chapterIndex < selectedBook.chapters.size) {
                    isLoadingMore = true
                    loadChapter(selectedBook.chapters[chapterIndex], true)
                    // Advanced right away, even though the load finishes asynchronously, so the
                    // next trigger asks for the following chapter.
                    chapterIndex++
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrolledW = recyclerView.computeVerticalScrollOffset()
                // Whole screen heights scrolled. This local shadows the field, which is why the
                // field is written through this@ActivityExplore below.
                val currentPageNumber = scrolledW / CommonLib.getScreenHeightPixels(this@ActivityExplore)
                // Pixels per word across the laid-out text. The guard only avoids dividing by a
                // zero word count.
                val pixelForOneWord = scrollOffset / (if (totalWordsRead == 0) 1 else totalWordsRead)
                val lm = binding.exploreList.layoutManager as LinearLayoutManager
                val firstVisible = lm.findFirstVisibleItemPosition()
                // Progress is counted only when a new page index is reached while position 0 is
                // off the top. Example: screen 2000, offset 4100 → page 2. With lastPageScrolled 0
                // that is 4000 px, and at 4 px per word that is 1000 words.
                if (lastPageScrolled < currentPageNumber && firstVisible > 0) {
                    val scrolled = (currentPageNumber - lastPageScrolled) * CommonLib.getScreenHeightPixels(this@ActivityExplore)
                    lastPageScrolled = currentPageNumber
                    val wordsCovered = scrolled / pixelForOneWord
                    Log.e("pixelForOneWord:", "$pixelForOneWord scrolled-> $scrolled  words covered -> $wordsCovered")
                    // Whole steps of sessionTimeoutSeconds words. With a step of 250, carried 0
                    // and 1000 words, this gives 4 steps with 0 carried over.
                    val totalPageDivided = (carriedWords + wordsCovered) / RadioLyApplication.instance.sessionTimeoutSeconds
                    carriedWords = (carriedWords + wordsCovered) % RadioLyApplication.instance.sessionTimeoutSeconds

                    // Sends one event per completed step, numbered on from the steps already
                    // reported and valued at the step number times the step size. The range is
                    // empty when no whole step was reached.
                    for (i in (this@ActivityExplore.currentPageNumber + 1)..this@ActivityExplore.currentPageNumber + totalPageDivided) {
                        //track reader progress
                        Log.e("trackReaderProgress", "${i * RadioLyApplication.instance.sessionTimeoutSeconds}")
                        fireBaseEventUseCase.trackReaderProgress(
                            currentChapterId,
                            selectedBook.bookId,
                            i * RadioLyApplication.instance.sessionTimeoutSeconds,
                            0,
                            0,
                            "novels_explore", "novels_explore", "", "", "", "", "", null, null
                        )
                    }
                    this@ActivityExplore.currentPageNumber += totalPageDivided
                }
            }
        })
        adapter = object : ExploreAdapter(this@ActivityExplore) {
            // A new selection restarts the chapter and scroll counters before the chapters are
            // loaded and the click is tracked.
            override fun onBookSelected(bookModel: BookModel) {
                selectedBook = bookModel
                chapterIndex = 1
                lastPageScrolled = 0;
                carriedWords = 0
                refreshChapters()
                trackSelectedBook()
            }
        }
        binding.exploreList.adapter = adapter

        (genericViewModel.fetchAllLibrary() as LiveData<ExploreBooks>).observe(this) {
            // A null result leaves the screen as it is. An empty list fills the adapter but
            // returns before any book is selected.
            val result = it.result
            if (result != null) {
                val books = result as ArrayList<BookModel>
                adapter.setBooks(books)
                // The first book becomes the selection without calling trackSelectedBook, so only
                // user clicks send the click event.
                selectedBook = books.firstOrNull() ?: return@observe
                refreshChapters()
            }
        }

        binding.filterFab.setOnClickListener {
            // Posted so the jump runs after any pending layout of the list.
            binding.exploreList.post {
                binding.exploreList.scrollToPosition(0)
                binding.filterFab.visibility = View.GONE
            }
        }

        // The tag decides the action. A tag containing "Subscribed" sends action 7, anything else
        // sends action 3 and a toast, and the button's look changes only when the returned
        // LiveData emits. A null tag returns before isDeepLinkHandled is set.
        binding.addFab.setOnClickListener {
            try {
                if (binding.addFab.tag == null) return@setOnClickListener
                if (binding.addFab.tag.toString().contains("Subscribed")) {
                    exploreViewModel.postShowSubscribeUnSubscribeAction(
                        selectedBook, 7, "explore_page", "", "", ""
                    ).observe(this) {
                        binding.addFab.tag = "Subscribe"
                        binding.addFab.imageTintList =
                            resources.getColorStateList(R.color.LightDark30)
                        binding.addFab.backgroundTintList =
                            resources.getColorStateList(R.color.app_gray)
                    }
                } else {
                    exploreViewModel.postShowSubscribeUnSubscribeAction(
                        selectedBook, 3, "explore_page", "", "", ""
                    ).observe(this) {

                        binding.addFab.tag = "Subscribed"
                        binding.addFab.imageTintList =
                            resources.getColorStateList(R.color.white)
                        binding.addFab.backgroundTintList =
                            resources.getColorStateList(R.color.azure500)
                    }

                    Toast.makeText(
                        this, getString(R.string.saved_library), Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            RadioLyApplication.instance.isDeepLinkHandled = true
        }
    }

    /**
     * Sent on every start, so returning to the screen reports it again.
     */
    override fun onStart() {
        super.onStart()
        fireBaseEventUseCase.trackScreenView("novel_explore_page")
    }

    /**
     * Uses the book's own chapter model when it has both an id and a text URL. Otherwise it shows
     * an error toast, or, if there is no chapter model, fetches page 1 of the chapter list and
     * loads its first entry.
     */
    private fun refreshChapters() {
        adapter.resetDescriptions()
        if (selectedBook.chapterModel != null) {
            if (selectedBook.chapterModel?.chapterId != null) {
                if (selectedBook.chapterModel?.textFileUrl != null) {
                    loadChapter(selectedBook.chapterModel, false)
                } else Toast.makeText(
                    this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                ).show()
            } else Toast.makeText(
                this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
            ).show()
        } else {
            val bookModel = selectedBook
            (genericViewModel.fetchUrlContent(
                "content_api/novel.chapters/?book_id=${bookModel.bookId}&page_no=1"
            ) as LiveData<ChapterModelWrapper?>).observe(this) {
                // bookModel holds the book selected when the request was made, so its chapters are
                // filled even if another book is selected before the response. The chapter is only
                // loaded if that book is still the selection.
                if (it != null && !it.listOfChapters.isNullOrEmpty()) {
                    bookModel.chapters = it.listOfChapters!!
                    bookModel.chapterModel = it.listOfChapters!![0]
                    if (bookModel === this.selectedBook) {
                        this.selectedBook.chapters = it.listOfChapters!!
                        loadChapter(bookModel.chapterModel, false)
                    }
                }
            }
        }
        // Runs for every refresh and each time observes a fresh LiveData for the current book.
        observeSubscriptionStatus()

    }

    /**
     * The author of the book never sees the add button. Otherwise the button looks subscribed only
     * when the first returned entry's entityId equals the book id. An empty or null list gives the
     * unsubscribed look.
     */
    private fun observeSubscriptionStatus() {
        val updatesLiveData = exploreViewModel.getUserUpdates(selectedBook.bookId, 3) as LiveData<List<CommentLikeState>?>?
        updatesLiveData?.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                // Only the first entry is compared; later entries are not checked.
                val isBookInLibrary = list.firstOrNull()?.entityId == selectedBook.bookId
                if (isBookInLibrary) {
                    if (CommonLib.isCurrentUser(selectedBook.authorInfo?.uid)) {
                        binding.addFab.visibility = View.GONE
                        return@observe
                    }
                    binding.addFab.visibility = View.VISIBLE
                    binding.addFab.tag = "Subscribed"
                    binding.addFab.imageTintList =
                        resources.getColorStateList(R.color.white)
                    binding.addFab.backgroundTintList =
                        resources.getColorStateList(R.color.azure500)
                } else {
                    if (CommonLib.isCurrentUser(selectedBook.authorInfo?.uid)) {
                        binding.addFab.visibility = View.GONE
                        return@observe
                    }
                    binding.addFab.visibility = View.VISIBLE
                    binding.addFab.tag = "Subscribe"
                    binding.addFab.imageTintList =
                        resources.getColorStateList(R.color.LightDark30)
                    binding.addFab.backgroundTintList =
                        resources.getColorStateList(R.color.app_gray)
                }
            } else {
                if (CommonLib.isCurrentUser(selectedBook.authorInfo?.uid)) {
                    binding.addFab.visibility = View.GONE
                    return@observe
                }
                binding.addFab.visibility = View.VISIBLE
                binding.addFab.tag = "Subscribe"
                binding.addFab.imageTintList =
                    resources.getColorStateList(R.color.LightDark30)
                binding.addFab.backgroundTintList =
                    resources.getColorStateList(R.color.app_gray)
            }
        }
    }

    /**
     * Sends the clicked-book event and a progress event of 0. currentChapterId holds whatever
     * loadChapter last set, and refreshChapters has set it already only when the book carried its
     * chapter model.
     */
    private fun trackSelectedBook() {
        val topSourceModel = TopSourceModel()
        topSourceModel.entityType = "Book"
        topSourceModel.screenName = "novels_explore"
        topSourceModel.moduleName = "novels_explore"
        fireBaseEventUseCase.trackShowClickedBook(selectedBook, 0, topSourceModel)
        fireBaseEventUseCase.trackReaderProgress(
            currentChapterId,
            selectedBook.bookId,
            0,
            0,
            0,
            "novels_explore", "novels_explore", "", "", "", "", "", null, null
        )
    }

    /**
     * Reads the chapter from a per-chapter cache file if one exists, otherwise downloads it there
     * first. Example: chapter id c1 gives storage path + "/booksc1.txt".
     */
    private fun loadChapter(chapterModel: ChapterModel?, isAddition: Boolean = false) {
        currentChapterId = chapterModel?.chapterId
        val chapterUrl = chapterModel?.textFileUrl
        val path = CommonLib.getStoragePath(this) + "/books" + currentChapterId + ".txt"
        //check if file already exists
        if (File(path).exists()) {
            showChapterFromFile(path, chapterModel?.chapterTitle, isAddition)
        } else {
            (RadioLyApplication.instance.getUserUseCase().downloadFile(chapterUrl, path) as LiveData<ShareProgress?>).observe(this) {
                // Emissions without a file path are ignored. The text is shown once the download
                // reports where the file was written.
                if (it?.filePath != null) showChapterFromFile(it.filePath.toString(), chapterModel?.chapterTitle, isAddition)
            }
        }

    }

    /**
     * Reads the whole file on the calling thread, converts the HTML on the Default dispatcher, and
     * changes the adapter on Main. An appended chapter adds to totalWordsRead and is added to the
     * list; a first chapter replaces both the count and the shown text.
     */
    private fun showChapterFromFile(chapterFilePath: String, chapterTitle: String?, isAddition: Boolean) {
        BufferedReader(InputStreamReader(DataInputStream(FileInputStream(File(chapterFilePath))))).use { reader ->
            val text = reader.readText()
            lifecycleScope.launch(Dispatchers.Default) {
                // Convert HTML to text off the main thread
                val bookText = convertHtmlToText(text)

                // Update UI components on the main thread
                withContext(Dispatchers.Main) {
                    if (isAddition) {
                        // Words are counted by splitting on single spaces, so runs of spaces or
                        // line breaks change the count.
                        totalWordsRead += bookText.split(" ").size
                        adapter.addDescription(Pair(chapterTitle.orEmpty(), bookText))
                        // Step numbering restarts for the appended text while lastPageScrolled and
                        // carriedWords keep their values.
                        currentPageNumber = 0
                    } else {
                        totalWordsRead = bookText.split(" ").size
                        adapter.setDescription(Pair(chapterTitle.orEmpty(), bookText))
                    }
                }
            }
            // Cleared as soon as the conversion has been launched, before the text reaches the
            // adapter.
            isLoadingMore = false
        }
    }

    /**
     * Contains no suspension point, so it runs entirely on the dispatcher of the coroutine that
     * calls it.
     */
    private suspend fun convertHtmlToText(text: String): String {
        return Html.fromHtml(text).toString()
    }
}
