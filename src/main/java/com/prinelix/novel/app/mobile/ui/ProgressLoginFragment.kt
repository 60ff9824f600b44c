/*
 * Shows an interstitial login prompt with a large illustration. Its login button opens the host
 * FeedActivity's login walkthrough, and a tap on the title records a skip and navigates back. On
 * creation it records the time shown in CommonLib, sizes the image from the screen width and logs
 * the screen view. While the view exists the player is hidden over EventBus, and it is shown again
 * when the view is destroyed.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.IntermediateLoginScreenBinding
import org.greenrobot.eventbus.EventBus
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.share.ImageLoader
import javax.inject.Inject

class ProgressLoginFragment : Fragment() {

    private var _binding: IntermediateLoginScreenBinding? = null
    val binding: IntermediateLoginScreenBinding
        get() = _binding!!
    /**
     * Set only when the attaching context is a FeedActivity and cleared in onDetach. As a result,
     * the login button does nothing under any other host, and no activity reference is held after
     * detaching.
     */
    private var feedActivity: FeedActivity? = null

    private var screenWidth = 0

    private var imageHeight = 0

    companion object {
        fun create() = ProgressLoginFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FeedActivity) {
            this.feedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection has to come before the trackScreen call below, which reads the lateinit
        // fireBaseEventUseCase.
        RadioLyApplication.instance.appComponent.inject(this)

        CommonLib.setRecentIntermediateLoginShown(System.currentTimeMillis())
        screenWidth = CommonLib.getScreenWidthPixels(activity)
        // The image keeps a 2:3 width to height ratio; for example, a screen 1080 px wide gives a
        // height of 1620 px.
        imageHeight = (screenWidth * 1.5).toInt()
        fireBaseEventUseCase.trackScreen("progress_user_login_screen")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntermediateLoginScreenBinding.inflate(inflater, container, false)
        // Hides the player while this screen is shown; onDestroyView posts the matching event to
        // show it again.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        return binding.root
    }

    override fun onDestroyView() {
        // Restores the player visibility hidden in onCreateView, before the base class tears the
        // view down.
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        feedActivity = null
    }

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.loginButton.setOnClickListener {
            feedActivity?.openLoginWalkthrough()
        }

        binding.titleText.setOnClickListener {
            fireBaseEventUseCase.trackProgressLoginSkip()
            activity?.onBackPressed()
        }

        // Gives the logo the computed width and height. Assigning layoutParams back to the view
        // makes it request a new layout, which changing the fields in place would not do.
        binding.logoImage.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).apply {
                width = screenWidth
                height = imageHeight
                binding.logoImage.layoutParams = this
            }
        }

        // App-provided image first, then the remote config default, then the built-in fallback
        val remoteImageUrl = RadioLyApplication.instance.loginImageUrl.let {
            // A null loginImageUrl becomes the empty string, so the later steps only need to check
            // for the empty string.
            it ?: ""
        }.let {
            if (it == "") {
                // Used only when the app-provided URL is empty and this remote config value is
                // non-empty; otherwise the empty string passes through unchanged.
                val defaultImageUrl = RadioLyApplication.instance.remoteConfig()
                    .getString("itermediate_login_default_image")
                if (!TextUtils.isEmpty(defaultImageUrl)) {
                    defaultImageUrl
                } else {
                    it
                }
            } else {
                it
            }
        }.let {
            // The value is still empty here only when both earlier sources were empty, and then
            // the hard-coded illustration URL is used.
            if (it == "") {
                "http://cdn.example/save_progress_illustration_hindi.webp"
            } else {
                it
            }
        }

        // Passes the same width and height that were applied to the view's layout params.
        ImageLoader.loadAvatar(
            requireContext(), binding.logoImage, remoteImageUrl,
            screenWidth, imageHeight
        )
    }

}
