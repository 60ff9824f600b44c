/*
 * Form screen for creating or editing a show, covering its title, a description with hashtags, a
 * language, a topic tag and a square cover image. Values are written into activity-scoped view
 * models (`showPostModel`, `showIds`, `selectedLanguage`, `isEnabled`), so they outlive this
 * fragment and are cleared by hand after a post. `onViewCreated` fills the form from the "model"
 * argument when editing, or sets up create mode, then loads tags and the language list. Picking a
 * language reloads the tag grid in the bottom sheet, and picking a leaf topic records it. The crop
 * screen returns the image through `onActivityResult`, and `submitShow` validates the form and
 * posts it, closing the screen once the post LiveData emits.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CreateEditShowBinding
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.share.ImageUtils
import app.viewmodel.CreatorNoteViewModel
import app.viewmodel.SearchViewModel

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.CategoryAdapter
import com.prinelix.novel.app.mobile.adapters.LanguageSpinnerAdapter
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.TagModel

import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.volokh.danylo.hashtaghelper.HashTagHelper
import org.greenrobot.eventbus.EventBus

import java.util.regex.Pattern

/**
 * Acts as the click listener for the cover image and save button, and as the callback that both
 * category grids report taps to.
 */
class ShowUploadFragment : BaseFragment(), View.OnClickListener,
    CategoryAdapter.OnCategorySelectedListener {
    /**
     * Matched by the second branch of `onActivityResult`, which reads a cropped bitmap and path
     * straight from the result intent.
     */
    private val galleryRequestCode = 100
    /**
     * Scoped to the activity in `onCreate`, so its draft fields persist across instances of this
     * fragment; this is why `resetUploadState` exists.
     */
    private lateinit var uploadViewModel: CreatorNoteViewModel
    lateinit var userViewModel: SearchViewModel
    /**
     * Non-null means edit mode: it relaxes the tag check, picks the spinner entry and pre-fills
     * the form.
     */
    private var story: StoryModel? = null
    private var palette: Palette? = null
    /**
     * Rebuilt from scratch on every `submitShow` call.
     */
    private var hashTags: MutableList<String?>? = null
    private lateinit var hashTagHelper: HashTagHelper
    private var topicAdapter: CategoryAdapter? = null

    /**
     * Drives the topic picker sheet; peek height is set to 0 so the collapsed state hides it
     * completely.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private var binding: CreateEditShowBinding? = null
    /**
     * Throws if used outside the view's lifetime, since `binding` is null before `onCreateView`
     * and after `onDestroyView`.
     */
    val b get() = binding!!

    companion object {
        /**
         * Arguments are attached only when a story is given, so null arguments later mean create
         * mode.
         */
        fun newInstance(story: StoryModel?): ShowUploadFragment {
            val fragment = ShowUploadFragment()
            val bundle = Bundle()
            if (story != null) {
                bundle.putSerializable("model", story)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Checks run in order and the first failure shows a snackbar and returns without posting; for
     * example, title "ab" has length 2 and stops at the first check. The description is read
     * twice, once into `description` and again for the empty check.
     */
    private fun submitShow() {
        val storyTitle: String = b.edtShowTitle.text.toString()
        val description: String = b.edtShowDescription.text.toString()
        if (storyTitle.length < 3) {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Show title must have atleast 3 characters"
            )
            return
        }
        // A tag is required only when creating; an edit may be saved with no tag chosen.
        if (uploadViewModel.showIds.size == 0 && story == null) {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Please select one tag"
            )
            return
        }
        if (TextUtils.isEmpty(b.edtShowDescription.text.toString())) {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Please write show description"
            )
            return
        }

        // A language must be picked in the spinner (kept lowercased).
        if (TextUtils.isEmpty(uploadViewModel.selectedLanguage)) {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Please select language"
            )
            return
        }

        // The image is required only while `isEnabled` is true, which create mode sets; edit mode
        // clears the path and sets it false, so editing without a new image skips the dialog.
        if (TextUtils.isEmpty(uploadViewModel.showPostModel.localImagePath)) {
            if (uploadViewModel.isEnabled) {
                showImageRequiredDialog()
                return
            }
        }

        uploadViewModel.showPostModel.storyTitle = storyTitle
        uploadViewModel.showPostModel.description = description

        // Collect the #hashtags written in the description
        val pattern = Pattern.compile("#(\\S+)")
        val matcher = pattern.matcher(description)
        hashTags = ArrayList()
        while (matcher.find()) {
            if (hashTags != null) {
                hashTags?.add(matcher.group(1))
            }
        }
        val hashTag: String = CommonLib.joinWithComma(hashTags)
        uploadViewModel.showPostModel.hashTags = hashTag
        createShow(uploadViewModel.showPostModel)
    }

    /**
     * The loader stays visible until the LiveData emits. The emitted value isn't inspected, so any
     * emission closes the screen. The owner is the fragment, not its view lifecycle.
     */
    private fun createShow(showPostModel: ShowPostModel) {
        b.progLoader.visibility = View.VISIBLE
        uploadViewModel.postShow(showPostModel).observe(this) {
            b.progLoader.visibility = View.GONE
            popFragment()
            // Runs after the pop because the view model outlives this fragment; without it the
            // next form would open with the old language and tags.
            resetUploadState()
        }
    }

    private fun popFragment() {
        activity.supportFragmentManager.popBackStack()
    }

    private fun resetUploadState() {
        uploadViewModel.selectedLanguage = ""
        uploadViewModel.showIds.clear()
    }

    private lateinit var categoryAdapter: CategoryAdapter

    private fun observeTagList() {
        // Each emitted language list rebuilds the spinner adapter and its listener.
        userViewModel.getSupportedLanguages().observe(viewLifecycleOwner) {
            setupLanguageSpinner(it as List<String>)
        }
    }

    /**
     * Setting the adapter and a selection triggers `LanguageSpinnerListener`, which reloads the
     * tag grid. With several matching entries the last match wins, because the loop keeps calling
     * `setSelection`.
     */
    private fun setupLanguageSpinner(languages: List<String>) {
        val spinnerAdapter = LanguageSpinnerAdapter(languages)
        b.edtEpisodeLangauge.adapter = spinnerAdapter
        b.edtEpisodeLangauge.onItemSelectedListener = LanguageSpinnerListener(spinnerAdapter, this)

        // In edit mode the lowercased entry is compared with `selectedLanguage`, which
        // `onViewCreated` set from the story; otherwise it is compared with
        // `CommonLib.getPreferredLanguage()`.
        if (story != null) {
            languages.forEach {
                if (!TextUtils.isEmpty(it) && it.lowercase() == uploadViewModel.selectedLanguage)
                    b.edtEpisodeLangauge.setSelection(languages.indexOf(it))
            }
        }else{
            languages.forEach {
                if ( it.lowercase() == CommonLib.getPreferredLanguage())
                    b.edtEpisodeLangauge.setSelection(languages.indexOf(it))
            }
        }
    }

    /**
     * Each call adds a new observer and replaces the category grid's adapter with the result.
     */
    private fun loadTagsForLanguage(selectedLanguage: String) {
        uploadViewModel.uploadAudio(selectedLanguage).observe(viewLifecycleOwner) {
            setupTopicList(it as List<TagModel>)
        }
    }

    private fun setupTopicList(topics: List<TagModel>) {
        // Lists topics in a two-column grid, with this fragment receiving taps through
        // `onCategorySelected`.
        categoryAdapter = CategoryAdapter(activity, topics, this)
        b.toolbar.categoriesTagRv.layoutManager = GridLayoutManager(activity, 2)
        b.toolbar.categoriesTagRv.adapter = categoryAdapter
        b.toolbar.categoriesTagRv.addOnScrollListener(TagScrollListener(this))
    }

    /**
     * The dialog can't be dismissed by back or an outside tap; its only button opens the cropper.
     * Nothing happens if the activity is gone or finishing.
     */
    private fun showImageRequiredDialog(){
        val context = activity
        if (context == null || context.isFinishing) return
        val inflater = LayoutInflater.from(context);
        val dialogLayout = inflater.inflate(R.layout.upload_story_title, null);
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout)
        dialogBuilder.setCancelable(false).
        setNegativeButton("Upload Image", DialogInterface.OnClickListener { dialog, id ->
            dialog.cancel()
            openImagePicker()
        })

        val alert: Dialog = dialogBuilder.create()
        alert.show()
    }

    /**
     * Left empty, so mini-player crossing events cause no change on this screen.
     */
    override fun onMiniPlayerStateChanged(event: MiniPlayerCrossedEvent?) {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.show_image -> openImagePicker()

            R.id.save -> {
                submitShow()
            }
        }
    }

    /**
     * Opens the crop screen with a 1:1 frame, rotation off and 250×250 requested output, writing
     * to the `ImageUtils` output URI. The result returns to this fragment's `onActivityResult`
     * under the library's request code.
     */
    fun openImagePicker() {
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
            .setOutputUri(
                ImageUtils.getOutputUri(
                    RadioLyApplication.getInstance()
                )
            )
            .setAspectRatio(1, 1)
            .setAllowRotation(false)
            .setRequestedSize(250, 250)
            .start(requireContext(),this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the crop screen started in openImagePicker
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // If the bitmap can't be decoded the method returns early, leaving the previous image
            // and path in place.
            if (resultCode == Activity.RESULT_OK && result != null) {
                b.showImage.setBackground(null);
                val resultUri = result.uriContent
                val bi: Bitmap =
                    ImageUtils.getBitmapFromUri(activity.applicationContext, resultUri) ?: return
                b.showImage.setImageBitmap(bi)
                // Setting the path is what lets `submitShow` pass its image check.
                uploadViewModel.showPostModel.localImagePath = ImageUtils.getPathFromUri(resultUri)
                // Saturation and lightness of the dominant swatch are forced to 0.6 and 0.4 before
                // tinting the backdrop; with no swatch a fixed fallback colour is used.
                palette = Palette.from(bi).generate()
                if (palette?.dominantSwatch != null) {
                    val hsl: FloatArray = palette?.dominantSwatch!!.hsl
                    hsl[1] = 0.6f
                    hsl[2] = 0.4f
                    b.bgCover.setBackgroundColor(Color.HSVToColor(hsl))
                } else {
                    b.bgCover.setBackgroundColor(Color.parseColor("#3E4152"))
                }
            }
        } else if (requestCode == galleryRequestCode) {
            val bi: Bitmap =
                ImageUtils.getCroppedBitmap(activity.applicationContext, resultCode, data)
                    ?: return
            b.showImage.setImageBitmap(bi)
            uploadViewModel.showPostModel.localImagePath =
                ImageUtils.getPathFromResult(
                    activity.applicationContext,
                    resultCode,
                    data
                )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the activity's store, so every fragment of this activity
        // shares the same instances.
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        uploadViewModel = ViewModelProviders.of(requireActivity()).get(CreatorNoteViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreateEditShowBinding.inflate(inflater, container, false)
        // Posted on each view creation; `onViewCreated` then hides the player and `onDestroyView`
        // shows it again, bracketing the view's lifetime.
        EventBus.getDefault().post(ScreenOpenedEvent())
        return b.formLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        // Cleared after the event post so the binding isn't held once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Arguments exist only when `newInstance` received a story.
            story = requireArguments().getSerializable("model") as StoryModel
        }

        // Colours hashtags in the description as the user types them.
        hashTagHelper =
            HashTagHelper.Creator.create(resources.getColor(R.color.crimson500), null)
        hashTagHelper.handle(b.edtShowDescription)

        EventBus.getDefault().post(PlayerVisibilityEvent(false))

        bottomSheetBehavior = BottomSheetBehavior.from(b.toolbar.layoutRoot)
        bottomSheetBehavior.peekHeight = 0

        // Returns the sheet from the subtopic grid to the top-level grid, undoing the layout
        // changes `onCategorySelected` makes when drilling down.
        b.toolbar.sheetBackButton.setOnClickListener {
            b.toolbar.subCategoriesTagRv.visibility = View.GONE
            b.toolbar.categoriesTagRv.visibility = View.VISIBLE
            var params: FrameLayout.LayoutParams =
                b.toolbar.selectCatSheetLabel.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            b.toolbar.selectCatSheetLabel.layoutParams = params
            b.toolbar.sheetBackButton.visibility = View.GONE
        }

        b.edtEpisodeCategory.setOnClickListener {
            CommonLib.hideKeyboardForView(it)
            // Only the collapsed and expanded states are toggled; a tap while dragging or settling
            // does nothing.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // When expanded, save is disabled and hidden and the form is dimmed at 0.6. When
        // collapsed, save is clickable again and the overlay is removed.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            b.save.isClickable = true
                            bottomSheetBehavior.peekHeight = 0
                            CommonLib.clearOverlay(b.formLayout)
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            b.save.isClickable = false
                            b.save.visibility = View.GONE
                            CommonLib.showOverlay(b.formLayout, 0.6f)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Fades save as the sheet rises: offset 0.25 gives alpha 0.75. It also makes
                    // save visible again after the expanded state hid it.
                    b.save.alpha = 1f - slideOffset
                    b.save.visibility = View.VISIBLE
                }

            })
        b.backButton.setOnClickListener {
            activity.onBackPressed()
        }

        b.showImage.setOnClickListener(this)
        b.save.setOnClickListener(this)

        if (story != null) {
            b.edtShowTitle.setText(story!!.title)
            b.edtShowDescription.setText(story!!.showDescription)

            // The existing cover is loaded asynchronously, and `binding` is read directly because
            // the bitmap may arrive after the view was destroyed. Unlike the crop path, this tints
            // with a colour filter.
            Glide.with(activity).asBitmap().load(story?.imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val b = binding ?: return
                        b.showImage.setImageBitmap(resource)
                        palette = Palette.from(resource).generate()

                        if (palette?.dominantSwatch != null) {
                            val hsl: FloatArray = palette?.dominantSwatch!!.hsl
                            hsl[1] = 0.6f
                            hsl[2] = 0.4f
                            b.bgCover.setColorFilter(Color.HSVToColor(hsl))
                        } else {
                            b.bgCover.setColorFilter(Color.parseColor("#3E4152"))
                        }
                    }

                })

            // Pre-fills the shared draft from the story. The local image path is cleared so only a
            // newly cropped image counts, and the image requirement is switched off.
            uploadViewModel.localAudioModel.showId = story?.showId
            uploadViewModel.showPostModel.showId = story?.showId ?: ""
            uploadViewModel.showPostModel.storyTitle = story?.title ?: ""
            uploadViewModel.showPostModel.localImagePath = null
            uploadViewModel.showPostModel.language = story?.language
            uploadViewModel.selectedLanguage = story?.language
            if (story?.showDescription != null) uploadViewModel.showPostModel.description = story?.showDescription ?: ""
            uploadViewModel.isEnabled = false
        }else{
            // Create mode starts with an empty show id, requires an image and zeroes the save
            // button's margins.
            uploadViewModel.showPostModel.showId = ""
            uploadViewModel.isEnabled = true
            val params = b.save.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0,0,0,0)
            b.save.layoutParams = params
        }

        // Loads tags for an empty language first; the spinner selection that follows may reload
        // them for the chosen language.
        loadTagsForLanguage( "")
        observeTagList()
    }

    /**
     * A topic without subtopics is a final pick: it fills the field, collapses the sheet and is
     * appended to `showIds`. Otherwise its subtopics open in the second grid with this same
     * callback, so deeper levels drill down the same way.
     */
    override fun onCategorySelected(model: TagModel) {
        if (model.subTopics == null || model.subTopics.isEmpty()) {
            b.edtEpisodeCategory.background =
                activity.resources.getDrawable(R.drawable.edit_story_textfield_bg)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            b.edtEpisodeCategory.text = model.moduleName

            uploadViewModel.showIds.add(model)
            return
        }
        b.toolbar.categoriesTagRv.visibility = View.GONE
        b.toolbar.sheetBackButton.visibility = View.VISIBLE
        var params: FrameLayout.LayoutParams = b.toolbar.selectCatSheetLabel.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        b.toolbar.selectCatSheetLabel.layoutParams = params
        topicAdapter = CategoryAdapter(activity, model.subTopics, this)
        b.toolbar.subCategoriesTagRv.layoutManager = GridLayoutManager(activity, 2)
        b.toolbar.subCategoriesTagRv.adapter = topicAdapter
        b.toolbar.subCategoriesTagRv.visibility = View.VISIBLE
    }


    /**
     * Stops a fling on the top-level category grid as soon as it starts settling, so the grid
     * moves only while being dragged.
     */
    class TagScrollListener(private val fragment: ShowUploadFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                fragment.b.toolbar.categoriesTagRv.stopScroll()
            }
        }
    }

    /**
     * Applies a spinner choice to the shared draft, with the language stored lowercased (for
     * example, "Hindi" becomes "hindi").
     */
    class LanguageSpinnerListener(
        private val adapter: LanguageSpinnerAdapter,
        private val fragment: ShowUploadFragment
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val text = adapter.getItem(position)
            fragment.uploadViewModel.selectedLanguage = text.lowercase()
            fragment.uploadViewModel.showPostModel.language = fragment.uploadViewModel.selectedLanguage

            // Choosing "None" stores "none" but keeps the current tags. Any other choice returns
            // the sheet to the top level, clears the chosen category and `showIds`, and reloads
            // tags for that language.
            if (text != "None")
            {
                if (fragment.b.toolbar.sheetBackButton != null) fragment.b.toolbar.sheetBackButton.performClick()
                fragment.b.edtEpisodeCategory.text = ""
                fragment.uploadViewModel.showIds.clear()
                fragment.loadTagsForLanguage( text)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}
