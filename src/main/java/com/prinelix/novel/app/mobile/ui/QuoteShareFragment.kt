/*
 * Shows a chosen quote over a theme background image and lets the user pick another theme, share
 * the result to an app, copy a link or save it as a JPEG. onCreate reads the quote, book id and
 * image URL from the arguments. onViewCreated binds the text, fills the theme strip and asks
 * genericViewModel.shareQuote for a quote id. Every share handler except download needs that id in
 * quoteId; while it is empty, a tap only requests the id again. EventBus events drive the progress
 * view and record each platform share, using the quoteId and selectedPosition state that all
 * handlers share.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.mobile.adapters.QuoteSelectionAdapter
import com.prinelix.novel.app.payments.models.CreateQuoteModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.QuoteShareModel
import app.databinding.QuoteShareBinding
import app.events.ScreenOpenedEvent
import app.events.ShareEvent
import app.events.ShowMessageEvent
import app.share.ShareHelper
import app.share.isNotNull
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject

class QuoteShareFragment : Fragment(), QuoteSelectionAdapter.OnQuoteSelectedListener {

    /**
     * Fetched from the activity scope but not read anywhere in this fragment.
     */
    lateinit var userViewModel: SearchViewModel
    lateinit var quoteShareModel: QuoteShareModel
    /**
     * Filled by the inject call in onCreate, which runs before trackEvent is first called in
     * onCreateView.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    lateinit var genericViewModel: LibraryViewModel
    private var binding: QuoteShareBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val b get() = binding!!
    private var themeAdapter: QuoteSelectionAdapter? = null
    /**
     * Index into quoteThemes of the shown background. It starts at 0 to match the image loaded in
     * onViewCreated, and onUpdateQuoteInfoEvent reads it.
     */
    private var selectedPosition: Int = 0
    private var bookId: String = ""
    private var bookImageUrl: String = ""
    /**
     * Stays "" until handleQuoteCreated receives an id. The share handlers treat null or empty as
     * "not created yet".
     */
    private var quoteId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        RadioLyApplication.getInstance().appComponent.inject(this)

        userViewModel = requireActivity().run {
            ViewModelProvider(this).get(SearchViewModel::class.java)
        }
        genericViewModel = requireActivity().run {
            ViewModelProvider(this).get(LibraryViewModel::class.java)
        }
        super.onCreate(savedInstanceState)
        // The model argument must be present, because a null value makes this non-null cast throw.
        quoteShareModel = (arguments?.getSerializable("quoteShareModel") as QuoteShareModel)
        // Calling toString on a missing value gives the text "null", so a null bookImageUrl from
        // newInstance arrives here as "null".
        bookId = arguments?.getSerializable("bookId").toString()
        bookImageUrl = arguments?.getSerializable("bookImageUrl").toString()
        Log.e("quoteShareModel", quoteShareModel.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuoteShareBinding.inflate(inflater, container, false)
        // The guard stops a second registration if the view is created again before an unregister,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (isNotNull(activity) && activity is FolioActivity) {
            (activity as FolioActivity).showRotateButton(true)
        }
        trackEvent("", "quote_editor", "", "", "", "", "screen_load")

        return b.root
    }

    override fun onDestroyView() {
        if (isNotNull(activity) && activity is FolioActivity) {
            (activity as FolioActivity).hideRotateButton()
            (activity as FolioActivity).showRotateButton(false)
        }
        // Unregistering before binding is cleared stops any subscriber from reaching b after it
        // becomes null.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLoadEvent(contentLoadEvent: ScreenOpenedEvent?) {
        // Hides the progress view. This fragment posts ScreenOpenedEvent itself at the end of
        // onViewCreated.
        b.quoteLikePg.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLoader(showLoaderEvent: ShowMessageEvent) {
        b.quoteLikePg.visibility = View.VISIBLE
    }

    private fun observeQuoteInfo(shareModel: QuoteShareModel) {
        // The observer is tied to the view lifecycle, so results that arrive after onDestroyView
        // are not delivered.
        genericViewModel.shareQuote(shareModel).observe(viewLifecycleOwner) { quoteId ->
            handleQuoteCreated(quoteId as CreateQuoteModel?)
        }
    }

    private fun handleQuoteCreated(quoteData: CreateQuoteModel?) {

        // Only a non-null id is stored. Otherwise quoteId keeps its old value, and the next share
        // tap calls observeQuoteInfo again.
        if (isNotNull(quoteData?.id) && quoteData?.id != null) {
            quoteId = quoteData.id
            Log.e("quoteidddd", quoteId.toString())
            trackEvent(
                "share",
                "reader",
                "button",
                "quote",
                quoteId.toString(),
                "",
                "view_click"
            )
            // Theme 0 is tracked here because onQuoteSelected skips tracking position 0.
            trackEvent(
                "option 0",
                "quote_editor",
                "button",
                "quote",
                quoteId.toString(),
                "0",
                "view_click"
            )

            genericViewModel.logEntityAction(
                quoteId.toString(),
                "quote",
                2,
                "",
                "",
                "",
                "",
                ""
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateQuoteInfoEvent(event: ShareEvent) {
        // Sends the quote id, the selected theme's image and the platform from the event. If
        // quoteThemes is null or the index is out of range, getOrNull returns null and toString
        // turns it into "null". The result goes to a handler that does nothing.
        genericViewModel.shareQuoteToPlatform(
            quoteId.toString(),
            RadioLyApplication.getInstance().quoteThemes?.getOrNull(selectedPosition)?.image.toString(), event.platform
        )
            .observe(viewLifecycleOwner) { _ -> ignoreQuoteUpdate() }
    }

    /**
     * Draws the view at its measured size onto a fresh ARGB_8888 bitmap. If the view has not been
     * measured, createBitmap throws for a zero size, and the catch returns null.
     */
    private fun captureView(v: View): Bitmap? {
        var screenshot: Bitmap? = null
        try {
            val bitmapOptions = Bitmap.Config.ARGB_8888
            screenshot = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, bitmapOptions)
            val canvas = Canvas(screenshot)
            v.draw(canvas)
        } catch (e: Exception) {
            Log.e("GFG", "Failed to capture screenshot because:" + e.message)
        }
        return screenshot
    }

    private fun ignoreQuoteUpdate() {

    }

    private fun onWhatsAppClick(v: View) {
        // This check needs quoteId to be non-null and non-empty. With no id, the tap only requests
        // one, and the user has to tap again once handleQuoteCreated has stored it.
        if (isNotNull(quoteId) && quoteId?.length!! > 0) {
            val bitmap = captureView(b.quotesLayout)
            if (bitmap != null) {
                // Here ShareMedium is set only when capture succeeds, whereas the Instagram
                // handler sets it before checking the bitmap.
                quoteShareModel.ShareMedium = "WhatsApp"
                Log.e(
                    "valuessss",
                    bookId + " , " + bookImageUrl + " , " + quoteId + " , " + quoteShareModel
                )
                ShareHelper.shareQuoteWithImage(
                    requireContext(),
                    bitmap,
                    bookId,
                    bookImageUrl,
                    "af_app_invites",
                    quoteId,
                    quoteShareModel,
                    "com.whatsapp"
                )
                // entity_position tells the buttons apart: whatsapp "1", instagram "2", copylink
                // "3", download "4", more "5".
                trackEvent(
                    "whatsapp",
                    "quote_editor",
                    "button",
                    "quote",
                    quoteId.toString(),
                    "1",
                    "view_click"
                )
            }
        } else {
            observeQuoteInfo(quoteShareModel)
        }

    }

    private fun onInstagramClick(v: View) {
        if (isNotNull(quoteId) && quoteId?.length!! > 0) {
            val bitmap = captureView(b.quotesLayout)
            quoteShareModel.ShareMedium = "Instagram"
            if (bitmap != null) {
                ShareHelper.shareQuoteImage(
                    requireContext(),
                    bitmap,
                    bookId,
                    bookImageUrl,
                    "af_app_invites",
                    quoteId,
                    quoteShareModel
                )
                trackEvent(
                    "instagram",
                    "quote_editor",
                    "button",
                    "quote",
                    quoteId.toString(),
                    "2",
                    "view_click"
                )
            }
        } else {
            observeQuoteInfo(quoteShareModel)
        }

    }

    private fun onMoreClick(v: View) {
        if (isNotNull(quoteId) && quoteId?.length!! > 0) {
            val bitmap = captureView(b.quotesLayout)
            quoteShareModel.ShareMedium = "more"
            if (bitmap != null) {
                ShareHelper.shareQuoteWithImage(
                    requireContext(),
                    bitmap,
                    bookId,
                    bookImageUrl,
                    "af_app_invites",
                    quoteId,
                    quoteShareModel,
                    ""
                )
            }
        } else {
            observeQuoteInfo(quoteShareModel)
        }
        // Unlike the other share buttons, this event is tracked even when there is no id yet
        // (entity_id "") or capture failed.
        trackEvent(
            "more",
            "quote_editor",
            "button",
            "quote",
            quoteId.toString(),
            "5",
            "view_click"
        )
    }

    private fun onCopyLinkClick(v: View) {
        // Copy link shares no image, so it needs no captured bitmap, only the quote id.
        quoteShareModel.ShareMedium = "copy"
        if (isNotNull(quoteId) && quoteId?.length!! > 0) {
            ShareHelper.shareQuote(
                requireContext(),
                bookId,
                bookImageUrl,
                "af_app_invites",
                quoteId,
                quoteShareModel
            )
            // Posted from the main thread, so EventBus calls this fragment's MAIN-mode
            // onUpdateQuoteInfoEvent directly with "copylink".
            EventBus.getDefault().post(ShareEvent("copylink"))
            trackEvent(
                "copylink",
                "quote_editor",
                "button",
                "quote",
                quoteId.toString(),
                "3",
                "view_click"
            )
        } else {
            observeQuoteInfo(quoteShareModel)
        }
    }

    private fun onDownloadClick(v: View) {
        // Download does not wait for a quote id. The tracked entity_id may therefore be "".
        val bitmap = captureView(b.quotesLayout)
        if (bitmap != null) {
            saveBitmapToGallery(bitmap)
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The file is encoded and written on the UI thread.
        AppLovinSdkUtils.runOnUiThread {
            writeBitmapToGallery(bitmap)
        }
    }

    // Writes the bitmap as a JPEG into DCIM, through MediaStore from API 29 on
    private fun writeBitmapToGallery(bitmap: Bitmap) {
        // Names the file by its timestamp in milliseconds, e.g. 1700000000000.jpg. Two saves in
        // the same millisecond would get the same name.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val outputStream: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Returns without saving if the fragment is no longer attached to an activity.
            val contentResolver = activity?.contentResolver ?: return
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }

            // If insert returns null, outputStream stays null and the use block below is skipped:
            // no toast, event or tracking.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = uri?.let { contentResolver.openOutputStream(it) }
        } else {
            // Before API 29 the code writes straight into the public DCIM folder through a File
            // path.
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val imageFile = File(imagesDir, fileName)
            outputStream = FileOutputStream(imageFile)
        }

        // use closes the stream when the block ends or throws. The toast, the event and the
        // tracking run only when a stream was opened.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            CommonLib.showToast("Captured View and saved to Gallery")
            // Like copy link, this reaches onUpdateQuoteInfoEvent, here with platform "download".
            EventBus.getDefault().post(ShareEvent("download"))
            trackEvent(
                "download",
                "quote_editor",
                "button",
                "quote",
                quoteId.toString(),
                "4",
                "view_click"
            )
        }
    }

    /**
     * For pos 3 this tracks "option 3" with position "3". Position 0 is not tracked here. Unlike
     * onUpdateQuoteInfoEvent, it uses get(pos), not getOrNull.
     */
    override fun onQuoteSelected(pos: Int) {
        val eventValue = "option $pos"
        selectedPosition = pos
        if (eventValue != "option 0") {
            trackEvent(
                eventValue,
                "quote_editor",
                "button",
                "quote",
                quoteId.toString(),
                pos.toString(),
                "view_click"
            )
        }
        Glide.with(this)
            .load(RadioLyApplication.getInstance().quoteThemes?.get(pos)?.image)
            .into(b.quoteImage)
    }

    /**
     * Packs the six labels into one map under fixed keys and sends it under event_name.
     */
    fun trackEvent(
        view_id: String,
        screen_name: String,
        view_type: String,
        entity_type: String,
        entity_id: String,
        entity_position: String,
        event_name: String
    ) {
        val properties = mutableMapOf<String, String>().apply {
            put("view_id", view_id)
            put("screen_name", screen_name)
            put("view_type", view_type)
            put("entity_type", entity_type)
            put("entity_id", entity_id)
            put("entity_position", entity_position)
        }

        fireBaseEventUseCase.trackMapEvent(event_name, properties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The quote id is requested as soon as the view exists, so it is usually ready before the
        // first share tap.
        observeQuoteInfo(quoteShareModel)
        b.apply {
            // For NaturalSequenceNumber 5 and ChapterTitle "Intro", this shows "Ch5 - Intro".
            chapterTitleTv.text = "Ch${quoteShareModel.NaturalSequenceNumber} - ${quoteShareModel.ChapterTitle}"
            authorNameTv.text = quoteShareModel.AuthorInfoName
            quoteTv.text = quoteShareModel.QuoteText
        }

        // Quotes longer than 200 characters get 12sp, others 14sp. A 250-character quote gives
        // 12f. A null QuoteText makes the !! throw.
        if (quoteShareModel.QuoteText?.length?.toInt()!! > 200) {
            b.quoteTv.textSize = 12f
        } else {
            b.quoteTv.textSize = 14f
        }

        // This fragment registered in onCreateView, so it receives this event itself and hides its
        // own progress view.
        EventBus.getDefault().post(ScreenOpenedEvent())

        // If quoteThemes is null the adapter stays null, and the theme strip is left empty.
        themeAdapter = RadioLyApplication.getInstance().quoteThemes?.let {
            QuoteSelectionAdapter(
                requireContext(),
                it,
                this
            )
        }
        b.backgroundThumbnailRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.backgroundThumbnailRv.adapter = themeAdapter
        Log.e(
            "setSelectionRect6",
            quoteShareModel.QuoteStartNo.toString() + " , " + quoteShareModel.QuoteEndNo + " , " + quoteShareModel.ParaStartNo + " , " + quoteShareModel.ParaEndNo
        )
        // Loads theme 0 as the first background, matching selectedPosition's starting value.
        Glide.with(this)
            .load(RadioLyApplication.getInstance().quoteThemes?.getOrNull(0)?.image)
            .into(b.quoteImage)

        // Each share view is wired to its handler, which decides the share medium and the tracked
        // view_id.
        b.whatsappLayout.setOnClickListener { v ->
            this.onWhatsAppClick(v)
        }

        b.instaLayoutBtn.setOnClickListener { v ->
            this.onInstagramClick(v)

        }

        b.moreLayoutBtn.setOnClickListener { v ->
            this.onMoreClick(v)

        }

        b.copyLinkLayout.setOnClickListener { v ->
            this.onCopyLinkClick(v)
        }

        b.downloadLayoutBtn.setOnClickListener { v ->
            this.onDownloadClick(v)

        }
    }

    companion object {
        /**
         * The Bundle keys here must match the ones onCreate reads.
         */
        fun newInstance(
            model: QuoteShareModel?,
            bookId: String,
            bookImageUrl: String?
        ) = QuoteShareFragment().apply {
            arguments = Bundle().apply {
                putSerializable("quoteShareModel", model)
                putSerializable("bookId", bookId)
                putSerializable("bookImageUrl", bookImageUrl)
            }
        }
    }

}
