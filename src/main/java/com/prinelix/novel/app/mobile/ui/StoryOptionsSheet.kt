/*
 * Shows a bottom sheet of actions for a story that was long-pressed. newInstance stores the story
 * and its source in the arguments, onCreate reads them back, and onViewCreated fills in the header
 * and wires two option rows. Each row posts a ShowClickEvent on EventBus, records which action was
 * taken, and dismisses the sheet. onDismiss then reports that action to the analytics tracker, or
 * an empty string if the sheet closed any other way.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.TopSourceModel
import app.databinding.ShowLongClickOptionsBinding
import app.events.ShowClickEvent
import app.share.ImageLoader
import javax.inject.Inject
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel

class StoryOptionsSheet : BottomSheetDialogFragment() {
    private var story: StoryModel? = null
    private var topSource: TopSourceModel? = null
    private var viewModel: SearchViewModel? = null
    private var referralViewModel: ExploreViewModel? = null

    private var binding: ShowLongClickOptionsBinding? = null

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    fun getBinding(): ShowLongClickOptionsBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.Companion.getInstance().getAppComponent().inject(this)
        viewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        referralViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)

        // Casting a missing argument to these non-null types throws, but newInstance always
        // supplies both.
        story = (arguments?.getSerializable("model") as StoryModel)
        topSource = arguments?.getSerializable("top_source") as TopSourceModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShowLongClickOptionsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Stays empty unless a row click sets it before dismissing, which lets onDismiss report which
     * action closed the sheet.
     */
    private var action: String = ""
    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including one caused by a row click, which sets action first.
        fireBaseEventUseCase.trackLongClickDismissed(action, topSource, story)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ImageLoader.loadSized(activity, getBinding().showOptionImage, story?.imageUrl, 0, 0)
        getBinding().showOptionTitle.text = story?.title
        getBinding().showOptionCreator.text = story?.userInfo?.fullName


        getBinding().optionsRow1.setOnClickListener { onStartPlayingClicked(this, it) }
        getBinding().optionsRow2.setOnClickListener { onShowDetailClicked(this, it) }
    }

    companion object {

        fun newInstance(
            storyModel: StoryModel,
            topSourceModel: TopSourceModel
        ): StoryOptionsSheet {

            val args = Bundle()
            args.putSerializable("model", storyModel)
            args.putSerializable("top_source", topSourceModel)
            val fragment = StoryOptionsSheet()
            fragment.arguments = args
            return fragment
        }

        private fun onStartPlayingClicked(sheet: StoryOptionsSheet, view: View) {
            // Uses the same event type as the detail row, but with false as the second argument
            // and playback set. The story and topSource must be non-null here, or !! throws.
            val event = ShowClickEvent(sheet.story!!, false, sheet.topSource!!)
            event.playback = true
            EventBus.getDefault().post(event)
            // Must be set before dismiss() so that onDismiss reports this action.
            sheet.action = "start_playing"
            sheet.dismiss()
        }

        private fun onShowDetailClicked(sheet: StoryOptionsSheet, view: View) {
            // Passes true as the second argument and leaves playback unset, which separates this
            // event from the play row's event.
            val event = ShowClickEvent(sheet.story!!, true, sheet.topSource!!)
            EventBus.getDefault().post(event)
            sheet.action = "go_to_show_detail"
            sheet.dismiss()
        }
    }
}
