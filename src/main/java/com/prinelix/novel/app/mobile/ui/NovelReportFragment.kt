/*
 * Shows the report categories for one book chapter, tints its header from the book cover, and on a
 * category tap files a report and opens the next step in a host-supplied container. newInstance
 * stores the book fields in the arguments, onCreate injects the analytics tracker and takes the
 * activity-scoped LibraryViewModel, and onViewCreated runs setupViews. setupViews reads the
 * arguments, attaches the adapter, starts the cover load and subscribes to the category list. The
 * list fills dataList and the adapter, and onItemClick indexes dataList by adapter position. Taps
 * do nothing until setContainer has been called.
 */
package com.prinelix.novel.app.mobile.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.activity.FolioUtils
import com.prinelix.novel.app.mobile.adapters.ReportContentPagerAdapter
import com.prinelix.novel.app.mobile.adapters.ReportItemClickListener
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.ReportStatus
import com.prinelix.novel.model.ReportingCategories
import com.prinelix.novel.model.ReportingCategoriesList
import com.prinelix.novel.network.model.FolioException
import app.databinding.ReportContentFragmentBinding
import app.share.isNull
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.binders.CategoryClickListener
import androidx.palette.graphics.Palette
import app.viewmodel.LibraryViewModel
import javax.inject.Inject

class NovelReportFragment : Fragment(), ReportItemClickListener {

    private var _binding: ReportContentFragmentBinding?= null
    /**
     * Non-null view binding; it throws if read before onCreateView or after onDestroyView, which
     * is why async callbacks use _binding instead.
     */
    val binding: ReportContentFragmentBinding
        get() = _binding!!
    /**
     * Id of the view that receives the follow-up fragment; while null, onItemClick ignores every
     * tap.
     */
    private var containerId: Int? = null
    /**
     * Overwritten on every tap with the chosen category's id as text.
     */
    private lateinit var reportTypeId: String

    private var bookTitle = ""
    private var bookId = ""
    private var chapterId = ""
    private var imageUrl = ""
    /**
     * Filled by onCategoriesLoaded; onItemClick reads it by position, so it must match the order
     * of the items given to the adapter.
     */
    private lateinit var dataList: List<ReportingCategories>

    lateinit var adapter: ReportContentPagerAdapter

    /**
     * Fetched from the activity's ViewModelProvider, so it is shared with other users of the same
     * activity.
     */
    lateinit var genericViewModel: LibraryViewModel
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    fun setContainer(container: Int) {
        containerId = container
    }

    /**
     * Uses bookId, bookTitle and chapterId, which stay empty until setupViews has read the
     * arguments.
     */
    private fun buildReportData(reportTypeId: String) = PostRecordReportData(reportTypeId, CommonLib.deviceId, bookId, bookTitle, chapterId)

    private fun onReportStatus(it: ReportStatus?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fireBaseEventUseCase is set before any lifecycle
        // step uses it.
        RadioLyApplication.instance.appComponent.inject(this)
        genericViewModel = ViewModelProvider(this.requireActivity()).get(LibraryViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReportContentFragmentBinding.inflate(inflater, container, false)
        fireBaseEventUseCase.trackScreenView("62")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Each value goes into the arguments Bundle under its key, so it survives fragment
         * re-creation; setupViews reads it back with an empty-string default.
         */
        fun newInstance(bookTitle: String, imageUrl: String, bookId: String, chapterId: String): NovelReportFragment {
            val args = Bundle().apply {
                putString("book_id", bookId)
                putString("book_title", bookTitle)
                putString("image_url", imageUrl)
                putString("chapter_id", chapterId)
            }
            val fragment = NovelReportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Taps on the content frame take the same path as closing the sheet.
        binding.contentFrame.setOnClickListener { backButtonClicked() }
    }

    /**
     * Closes the sheet, pops back, then shows the reader overlay again when the FolioActivity
     * reports scroll lock, undoing what setupViews hid.
     */
    private fun backButtonClicked() {
        FolioUtils.onSheetClosed(activity)
        activity?.onBackPressed()

        if (this.activity is FolioActivity) {
            if ((this.activity as FolioActivity).isScrollLocked()) {
                (this.activity as FolioActivity).folioActivityBinding.novelOverlay.visibility = View.VISIBLE
            }
        }
    }

    private fun setupViews() {
        adapter = ReportContentPagerAdapter(CategoryClickListener(
            this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, 1))

        // Any missing argument becomes "", so later report data and requests never see null.
        bookId = arguments?.getString("book_id") ?: ""
        bookTitle = arguments?.getString("book_title") ?: ""
        imageUrl = arguments?.getString("image_url") ?: ""
        chapterId = arguments?.getString("chapter_id") ?: ""

        binding.titleText.text = bookTitle

        // The reader's overlay stays hidden while this screen is open
        if (this.activity is FolioActivity) {
            if ((this.activity as FolioActivity).isScrollLocked()) {
                (this.activity as FolioActivity).folioActivityBinding.novelOverlay.visibility = View.GONE
            }
        }

        loadCoverPalette(imageUrl)
        observeCategories()
    }

    private fun observeCategories() {
        // Observation is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        genericViewModel.fetchPlacement(
            bookId,
            chapterId
        ).observe(viewLifecycleOwner) {
            onCategoriesLoaded(this, it as ReportingCategoriesList?)
        }
    }

    private fun loadCoverPalette(imageUrl: String) {
        try {
            // Glide delivers the bitmap later; if requireActivity or the load setup throws now,
            // the catch records it to Crashlytics and the screen goes on without a cover.
            Glide.with(requireActivity()).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The safe call skips the image when the view has already been destroyed.
                    _binding?.contentImage?.setImageBitmap(resource)
                    // Palette generation runs asynchronously and hands its result to applyPalette.
                    Palette.from(resource).generate(this@NovelReportFragment::applyPalette)
                }

            })

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(FolioException("setPaletteEffect", e))
        }
    }

    private fun applyPalette(palette: Palette?) {
        if (palette != null) {
            // Ends without changing anything unless the activity is at least STARTED, so a palette
            // that arrives late does not touch a stopped screen.
            if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return
            // The first swatch found sets the header gradient colour
            if (palette.dominantSwatch != null) {
                // Priority is dominant, then vibrant, then dark vibrant, then muted; e.g. no
                // dominant swatch but a vibrant one gives a vibrant-based gradient, and with none
                // of the four nothing is changed.
                val swatch = palette.dominantSwatch
                val gradientColors = intArrayOf(0, 0)
                // The top colour is the swatch's hsl array passed through Color.HSVToColor; the
                // bottom colour is R.color.nodove.
                gradientColors[0] = Color.HSVToColor(swatch?.hsl)
                gradientColors[1] = activity!!.resources.getColor(R.color.nodove)
                val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

                // The pair carries the top colour on its own for the divider, along with the
                // drawable for the header.
                val pair = Pair(gradientColors[0], gd)
                applyGradient(pair)
            } else if (palette.vibrantSwatch != null) {
                val swatch = palette.vibrantSwatch
                val gradientColors = intArrayOf(0, 0)
                gradientColors[0] = Color.HSVToColor(swatch?.hsl)
                gradientColors[1] = activity!!.resources.getColor(R.color.nodove)
                val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

                val pair = Pair(gradientColors[0], gd)
                applyGradient(pair)
            } else if (palette.darkVibrantSwatch != null) {
                val swatch = palette.darkVibrantSwatch
                val gradientColors = intArrayOf(0, 0)
                gradientColors[0] = Color.HSVToColor(swatch?.hsl)
                gradientColors[1] = activity!!.resources.getColor(R.color.nodove)
                val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

                val pair = Pair(gradientColors[0], gd)
                applyGradient(pair)
            } else if (palette.mutedSwatch != null) {
                val swatch = palette.mutedSwatch
                val gradientColors = intArrayOf(0, 0)
                gradientColors[0] = Color.HSVToColor(swatch?.hsl)
                gradientColors[1] = activity!!.resources.getColor(R.color.nodove)
                val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

                val pair = Pair(gradientColors[0], gd)
                applyGradient(pair)
            }
        } else return
    }

    private fun applyGradient(gdPair: android.util.Pair<Int, GradientDrawable>) {
        // The elvis-with-let sets the gradient only when contentLayout has no background yet, so
        // an existing background is kept.
        _binding?.contentLayout?.background?: let {
            _binding?.contentLayout?.background = gdPair.second
        }
        // Three stops in the order swatch, swatch, dove, so the divider keeps the swatch colour
        // over its upper part before it fades to R.color.dove.
        val dividerHs = intArrayOf(0, 0, 0)
        dividerHs[0] = gdPair.first
        dividerHs[1] = gdPair.first
        dividerHs[2] = requireActivity().resources.getColor(R.color.dove)

        val dividerGdPair =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, dividerHs)
        _binding?.divider?.background = dividerGdPair
        val borderGd = GradientDrawable()
        borderGd.cornerRadius = CommonLib.dpToPx(40f)
        borderGd.setColor((gdPair.first))
    }

    override fun onItemClick(position: Int) {
        containerId?.let {
            // The position comes from the adapter; it indexes dataList, which holds the same items
            // in the same order.
            reportTypeId = dataList[position].id.toString()
            // Files the report right away; the observer is scoped to the view's lifecycle.
            genericViewModel.submitRecordReport(buildReportData(reportTypeId)).observe(viewLifecycleOwner) { onReportStatus(it as ReportStatus?) }
            // The follow-up fragment is added on top in containerId and put on the back stack, so
            // Back brings this list back.
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)?.add(it,
                ButtonHost.newInstance(bookTitle, bookId, chapterId, dataList[position]))?.addToBackStack(null)?.commit()
            fireBaseEventUseCase.trackViewClickFull(dataList[position].id,"novel_report","","list_item","report_novel_screen", "", "", "",  "")
        }
    }

    private fun onCategoriesLoaded(fragment: NovelReportFragment, list: ReportingCategoriesList?) {
        fragment.run {
            // Does nothing when the list or its categories are null, so the progress bar stays
            // shown.
            list?.categories?.let { categories ->
                if (!list.isNull()) {
                    // Keeps the exact list passed to the adapter, so tap positions line up with
                    // dataList.
                    dataList = list.categories!!
                    binding.progressBar.visibility = View.GONE
                    // Every item's viewType is set to 19 in place before the adapter receives it;
                    // if isNull() reports true, only a toast is shown.
                    adapter.setItems(categories.map { it.viewType = 19; it })
                } else CommonLib.showToast("Something went wrong. Please try again later.")
            }
        }
    }
}
