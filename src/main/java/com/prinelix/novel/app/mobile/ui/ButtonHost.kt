/*
 * Collects a content report for a book or chapter, validates the inputs and submits it through the
 * activity's LibraryViewModel, then shows the result in a ReportStatusDialog. Setup runs in a
 * fixed order. newInstance stores the arguments, onCreate injects the analytics tracker and gets
 * the view model, onCreateView inflates the binding, and onViewCreated reads the arguments and
 * wires the listeners. A submit tap runs the checks, posts ShowMessageEvent and observes the
 * report request. Each status posts ScreenOpenedEvent and opens the dialog, and dismissing the
 * dialog presses back twice. The binding is usable only between onCreateView and onDestroyView.
 */
package com.prinelix.novel.app.mobile.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.ReportStatus
import com.prinelix.novel.model.ReportingCategories
import app.databinding.SubmitReportBinding
import app.explore.billboard.ReportStatusDialog
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import app.share.isNotNull
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.viewmodel.LibraryViewModel

class ButtonHost : Fragment() {

    companion object {
        /**
         * The Bundle keys written here must match the ones initViews reads; a null argument is
         * stored as null and later read back as an empty string, except report_data.
         */
        fun newInstance(
            bookTitle: String?,
            bookId: String?,
            chapterId: String?,
            reportData: ReportingCategories?
        ): ButtonHost = ButtonHost().apply {
            this.arguments = Bundle().apply {
                putString("book_title", bookTitle)
                putString("book_id", bookId)
                putParcelable("report_data", reportData)
                putString("chapter_id", chapterId)
            }
        }
    }

    /**
     * The view model comes from requireActivity(), so it is shared with the host activity and any
     * other fragment that asks the same provider.
     */
    lateinit var genericViewModel: LibraryViewModel

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private var _binding: SubmitReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    /**
     * These lateinit fields are set in initViews, so reading them before onViewCreated throws.
     */
    lateinit var bookTitle: String
    lateinit var bookId: String
    lateinit var chapterId: String
    private lateinit var reportTypeId: String
    private lateinit var longDescription: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before onCreateView, which calls trackScreen on
        // fireBaseEventUseCase.
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubmitReportBinding.inflate(inflater, container, false)
        fireBaseEventUseCase.trackScreen("63")
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear focus and hide keyboard
        clearInputFocus()
        // clearInputFocus reads binding, so it has to run before the binding is cleared here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val data = arguments?.getParcelable<ReportingCategories>("report_data")

        // Arguments and basic IDs
        bookTitle = arguments?.getString("book_title") ?: ""
        bookId = arguments?.getString("book_id") ?: ""
        chapterId = arguments?.getString("chapter_id") ?: ""

        // Texts from data
        longDescription = data?.longDescription ?: ""
        reportTypeId = data?.id ?: ""

        binding.apply {
            // Top texts
            counterText.setText("${data?.name}?")

            // With no long description the card is hidden, but titleText is still set to the empty
            // string below.
            if (longDescription.isEmpty()) {
                reasonCard.visibility = View.GONE
            }
            // Bottom description/title
            titleText.setText(longDescription)

            // Mark required fields
            markLabelRequired(tvAboutReport)
            // Each onViewCreated inflates a fresh layout, so the asterisk is added to the XML hint
            // once per view, not stacked.
            markHintRequired(phoneEditText)
            markHintRequired(emailEditText)

            // Actions
            progressContainer.setOnClickListener { onCloseClick(it) }
            reasonLabel.setOnClickListener { onSubmitClick(it) }

            // Scroll nested inside EditText
            binding.descriptionEditText.setOnTouchListener { v, event ->
                onDescriptionTouch(v, event)
            }
        }
    }


    /**
     * While a finger is on the description field, the parent is told not to intercept, so the
     * field scrolls its own text instead of the outer container scrolling. Interception is allowed
     * again on ACTION_UP. Returning false lets the EditText handle the event as usual.
     */
    private fun onDescriptionTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.description_editText) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onCloseClick(v: View) {
        activity?.onBackPressed()
    }

    private fun onSubmitClick(v: View) {
        // Order matters: validate first, then hide the keyboard, then show progress, then start
        // the request.
        if (!validateInputs()) return
        clearInputFocus()
        EventBus.getDefault().post(ShowMessageEvent())

        // Each tap starts a new reportPost call; the observer is tied to viewLifecycleOwner, so it
        // stops once the view is destroyed.
        genericViewModel.reportPost(buildReportData()).observe(viewLifecycleOwner) {
            onReportStatus(it)
        }
        fireBaseEventUseCase.trackViewClickFull(
            reportTypeId,
            "novel_report",
            "",
            "button",
            "submit_report_screen",
            "",
            "",
            "",
            ""
        )
    }

    private fun onReportStatus(t: ReportStatus?) {
        // Posted for every status, including null, alongside the result dialog.
        EventBus.getDefault().post(ScreenOpenedEvent())
        val message =
            if (t.isNotNull() && !t?.message.isNullOrEmpty()) t?.message else "Something went wrong. Please try again later."
        showMessageDialog(message ?: "")
    }

    private fun buildReportData(): PostReportData {
        // The constructor is positional: report type id, account id, book id, phone, email,
        // description, book title, chapter id.
        return PostReportData(
            reportTypeId,
            CommonLib.getAccountId(),
            bookId,
            binding.phoneEditText.text.toString(),
            binding.emailEditText.text.toString(),
            binding.descriptionEditText.text.toString(),
            bookTitle,
            chapterId
        )
    }

    /**
     * The checks stop at the first failure and focus that field. For example, a 19-character
     * description fails first even when phone and email are empty. The phone check counts only
     * length, so 6 characters of any kind pass; the email check needs a non-empty value that
     * CommonLib.isValidEmail accepts.
     */
    private fun validateInputs(): Boolean {
        // Description min length
        if ((binding.descriptionEditText.text?.length ?: 0) < 20) {
            binding.descriptionEditText.requestFocus()
            CommonLib.showToast("Tell us about the issue with at least 20 characters.")
            return false
        }
        // Phone number length
        if ((binding.phoneEditText.text?.length ?: 0) < 6) {
            binding.phoneEditText.requestFocus()
            CommonLib.showToast("Enter a valid Mobile number.")
            return false
        }
        // Email must be present and valid
        val hasEmail = !binding.emailEditText.text.isNullOrEmpty()
        if (!hasEmail || !CommonLib.isValidEmail(binding.emailEditText.text)) {
            binding.emailEditText.requestFocus()
            CommonLib.showToast("Enter a valid Email address.")
            return false
        }
        return true
    }

    private fun clearInputFocus() {
        binding.descriptionEditText.clearFocus()
        binding.phoneEditText.clearFocus()
        binding.emailEditText.clearFocus()
        CommonLib.hideKeyboardForView(binding.emailEditText)
    }

    private fun markHintRequired(field: TextInputEditText) {
        // Builds the old hint followed by a red asterisk, so "Email" becomes "Email*" with only
        // the asterisk red. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
        // turning red.
        val ssb = SpannableStringBuilder()
        ssb.append(field.hint)
        val start = ssb.length
        ssb.append("*")
        ssb.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        field.hint = SpannedString(ssb)
    }

    private fun markLabelRequired(label: AppCompatTextView) {
        // Same red-asterisk suffix as markHintRequired, applied to the label's text instead of a
        // hint.
        val ssb = SpannableStringBuilder()
        ssb.append(label.text)
        val start = ssb.length
        ssb.append("*")
        ssb.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        label.text = SpannedString(ssb)
    }

    private fun showMessageDialog(message: String) {
        try {
            // The !! throws when the fragment is detached; that exception is caught below and
            // printed instead of shown.
            ReportStatusDialog.show(activity?.supportFragmentManager!!, message)
                .setListener(object :
                    ReportStatusDialog.ReportStatusListener {
                    override fun onDismissed() {
                        try {
                            // Inside FolioActivity, dismissing marks the activity to refresh and
                            // shows the novel overlay again if scrolling is locked.
                            if (activity is FolioActivity) {
                                (activity as FolioActivity).setShouldRefresh(true)
                            }

                            if (activity is FolioActivity) {
                                if ((activity as FolioActivity).isScrollLocked()) {
                                    (activity as FolioActivity).folioActivityBinding.novelOverlay.visibility =
                                        View.VISIBLE
                                }
                            }
                            // Two back presses leave this screen and take one more back step in
                            // the activity; any exception in this block is swallowed.
                            activity?.onBackPressed()
                            activity?.onBackPressed()
                        } catch (e: Exception) {
                        }
                    }
                })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
