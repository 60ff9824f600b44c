/*
 * Shows the progress of a story's upload and share-video generation, then lets the user share the
 * finished video. onCreate takes the story from the injected provider, binds the views and draws
 * the starting state through updateUiForState. Two sources can change that state later: the upload
 * manager's failure callback, which moves to state 3, and VideoGenerationStartEvent on EventBus,
 * which moves to state 1 or 2. A share button only works once state 2 has set videoReady. It opens
 * a dialog that downloads shareMediaUrl through the view model into a fixed file, and then hands
 * that file to a share intent.
 */
package com.prinelix.novel

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.LocalAudioModel

import app.events.PermissionRequest
import events.ShareProgress
import app.events.VideoGenerationStartEvent

import app.share.ImageLoader
import app.share.ShareHelper
import app.share.ShareLinkHelper

import app.ui.OrientationUtils

import app.upload.MiniPlayerStoryProvider
import app.upload.StoryUploadManager

import app.viewmodel.SearchViewModel

import java.io.File
import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareActivity : AppCompatActivity() {

    /**
     * Created in onCreate and null before then. It runs the video download and the entity action
     * that is posted after a share.
     */
    private var viewModel: SearchViewModel? = null

    /**
     * These three fields are filled by sharedDiComponent.inject in onCreate. Every use goes
     * through a null-safe call, so a missing binding turns that step into a no-op instead of a
     * crash.
     */
    @JvmField
    @Inject
    var videoGenerator: StoryUploadManager? = null

    @JvmField
    @Inject
    var generationData: MiniPlayerStoryProvider? = null

    @JvmField
    @Inject
    var analyticsUseCase: AnalyticsTracker? = null
    /**
     * Only state 2 sets this to true, and every other state sets it back to false. onClick checks
     * it before it opens any share dialog.
     */
    private var videoReady = false
    /**
     * Starts as generationData.story and is replaced by each VideoGenerationStartEvent. Its
     * shareMediaUrl feeds both the preview and the download.
     */
    private var story: StoryModel? = null
    /**
     * Comes from story.imageUrl, or from the intent's LocalAudioModel.audioImage when the provider
     * has no story.
     */
    private var coverImageUrl: String? = null
    private var storyTitle: String? = null
    /**
     * All view fields stay null until onCreate binds them after setContentView.
     */
    private var videoView: VideoView? = null
    private var videoLoader: ImageView? = null
    private var shareOptionsText: TextView? = null
    private var notifyMeButton: TextView? = null
    private var notifyMeText: TextView? = null
    private var statusView: View? = null
    private var notifyView: View? = null
    private var videoGeneratedState: View? = null
    private var uploadIcon: ImageView? = null
    private var videoGenIcon: ImageView? = null

    private var facebookButton: View? = null
    private var instagramButton: View? = null
    private var whatsappButton: View? = null
    private var bigShareButton: View? = null
    private var storyImageParent: View? = null
    private var userImageParent: View? = null
    private var storyImage: ImageView? = null
    private var backdropImage: ImageView? = null
    private var userImage: ImageView? = null

    /**
     * Builds a cancelable dialog, hides its image and audio options, and shows only a linear
     * progress bar while the video downloads. A null packageName comes from the big share button
     * and leaves the intent without a target app. The isFinishing check keeps a dialog from being
     * shown on an activity that is closing.
     */
    private fun showShareDialog(packageName: String?, title: String?) {
        if (!isFinishing) {
            val layoutInflater = LayoutInflater.from(this)
            val dialogView: View = layoutInflater.inflate(R.layout.share_whatsapp_popup, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            builder.setCancelable(true)
            val dialog = builder.create()
            dialog.show()
            val progressBarLinear: ProgressBar = dialogView.findViewById(R.id.progressBar_linear)
            val downloadText: TextView = dialogView.findViewById(R.id.download_audio)
            downloadText.text = "Downloading Video"
            dialogView.findViewById<View>(R.id.share_image).visibility = View.GONE
            dialogView.findViewById<View>(R.id.share_audio).visibility = View.GONE
            progressBarLinear.visibility = View.VISIBLE
            downloadText.visibility = View.VISIBLE
            // Runs after dialog.show() because handleDownloadProgress drops every update while the
            // dialog is not showing.
            startDownload(packageName, story, progressBarLinear, dialog)
            // Cancelling only records an event. The download observer stays attached, but the
            // isShowing check makes it ignore later progress.
            dialog.setOnCancelListener {
                analyticsUseCase?.trackStoryEvent(story, "self_story_share_download_cancel")
            }
        }
    }

    /**
     * Maps the share state to the UI: 0 means generating, 1 means the upload is done while the
     * video is still being made, 2 means the video is ready, and 3 means it failed. A null or any
     * other value leaves the screen untouched.
     */
    private fun updateUiForState(shareState: Int?) {
        if (shareState == 0) {
            //generating
            notifyMeButton?.text = "Notify me"
            notifyMeButton?.setTextColor(Color.WHITE)
            notifyMeButton?.background =
                resources.getDrawable(R.drawable.text_bg_radious_25)
            notifyMeText?.text = "Please wait while we do magic in the background"
            uploadIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_upload_loading))
            startRotation(uploadIcon)
            videoGenIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_wait))
            setShareEnabled(false)

            videoReady = false
        } else if (shareState == 1) {
            // upload done, video still being generated
            uploadIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_done))
            uploadIcon?.clearAnimation()
            videoGenIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_upload_loading))
            startRotation(videoGenIcon)
            setShareEnabled(false)
            videoReady = false
        } else if (shareState == 2) {
            // video ready
            uploadIcon?.clearAnimation()
            videoGenIcon?.clearAnimation()
            // Uses !!, so this state must only be reached after onCreate has bound the views.
            statusView!!.visibility = View.GONE
            notifyView!!.visibility = View.GONE
            val layoutParams = storyImageParent!!.layoutParams as RelativeLayout.LayoutParams
            videoGeneratedState!!.visibility = View.VISIBLE
            // The rule is added to the existing params object, which places the story image below
            // the now-visible banner.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.state_vid_generated)
            setShareEnabled(true)

            videoReady = true

            val shareVideoUrl = story?.shareMediaUrl

            // State 2 needs story.shareMediaUrl to be non-null; the !! throws otherwise.
            showVideoPreview(shareVideoUrl!!)

        } else if (shareState == 3) {
            // generation failed
            notifyMeButton?.text = "Retry!"
            videoReady = false
            notifyMeButton?.setBackgroundColor(resources.getColor(R.color.crimson500))
            notifyMeText?.text = "Oops! an error has occurrred"
            videoGenIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_wait))
            uploadIcon?.setImageDrawable(resources.getDrawable(com.prinelix.novel.resources.R.drawable.ic_upload_error))
            uploadIcon?.clearAnimation()
            // Retry restarts generation, puts back the finish-on-click behaviour and redraws state
            // 0. State 0 never touches this listener, so the replacement stays in force.
            notifyMeButton?.setOnClickListener {
                videoGenerator?.start()
                notifyMeButton?.setOnClickListener {
                    finishWithResult()
                }
                updateUiForState(0)
            }
        }
    }

    /**
     * The platform tag stays empty for instagram. Analytics still fires for every click, even when
     * the video is not ready or the id matches none of the buttons.
     */
    fun onClick(view: View) {
        // Any click clears the manager's inProgress flag, whether or not a share follows.
        videoGenerator?.inProgress = false
        var platform = ""
        when (view.id) {
            R.id.whatsapp -> {
                platform = "whatsapp"
                if (!videoReady) {
                    CommonLib.showToast("Video is being generated")
                } else {
                    showShareDialog("com.whatsapp", storyTitle)
                }
            }
            R.id.facebook -> {
                platform = "facebook"
                if (!videoReady) {
                    CommonLib.showToast("Video is being generated")
                } else {
                    showShareDialog("com.facebook.katana", storyTitle)
                }
            }
            R.id.instagram -> {
                if (!videoReady) {
                    CommonLib.showToast("Video is being generated")
                } else {
                    showShareDialog("com.instagram.android", storyTitle)
                }
            }
            R.id.big_share -> {
                platform = "all"
                if (!videoReady) {
                    CommonLib.showToast("Video is being generated")
                } else {
                    showShareDialog(null, storyTitle)
                }
            }
        }
        analyticsUseCase?.trackFromApp(platform, "upload_share")
    }

    /**
     * Unregisters from EventBus before finishing, so no event can touch the views of a finishing
     * activity. It returns RESULT_OK to the caller.
     */
    private fun finishWithResult() {
        EventBus.getDefault().unregister(this)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Disabling only changes the text. Any size and bold typeface applied while enabled are left
     * in place.
     */
    private fun setShareEnabled(enabled: Boolean) {

        if (enabled) {
            shareOptionsText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            shareOptionsText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            shareOptionsText?.text = "SHARE YOUR VIDEO NOW"
        } else {
            shareOptionsText?.text = "Sharing options will be available once the processing is done"
        }
    }

    /**
     * Playback starts only once the media is prepared, and the loader spinner is hidden at that
     * point. With looping off, the video plays once.
     */
    private fun playVideo(
        videoUrl: String
    ) {
        val uri = Uri.parse(videoUrl)
        videoView?.setMediaController(MediaController(this))
        videoView?.setVideoURI(uri)
        videoView?.requestFocus()
        videoView?.setOnPreparedListener {
            it.isLooping = false
            videoView?.start()
            videoLoader?.visibility = View.GONE
            videoLoader?.clearAnimation()
        }
    }

    /**
     * The steps run in order: orientation before super, then EventBus registration, then
     * injection, which has to come before generationData is read. The layout is inflated before
     * any findViewById, and the initial state is drawn last, once the views and the failure
     * listener exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.setTabletLandscapeOrientation(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)

        // Passing a null factory to ViewModelProviders.of uses the default factory to build
        // SearchViewModel.
        viewModel = ViewModelProviders.of(this, null).get(SearchViewModel::class.java)

        story =
            generationData?.story
        if (story == null) {
            // When the provider has no story, the intent must carry a LocalAudioModel; the
            // non-null cast throws if the extra is missing.
            val localAudioModel =
                intent.getSerializableExtra("local_audio_model") as LocalAudioModel
            coverImageUrl = localAudioModel.audioImage
        } else {
            coverImageUrl = story?.imageUrl
        }

        storyTitle =
            intent.getStringExtra("story_title")
        setContentView(R.layout.share_activity)
        backdropImage = findViewById(R.id.backdrop)
        storyImage = findViewById(R.id.story_image)
        storyImageParent = findViewById(R.id.story_image_parent)
        videoView = findViewById(R.id.video)
        videoLoader = findViewById(R.id.vid_loader)
        userImage = findViewById(R.id.user_image)
        userImageParent = findViewById(R.id.user_image_parent)
        facebookButton = findViewById(R.id.facebook)
        instagramButton = findViewById(R.id.instagram)
        whatsappButton = findViewById(R.id.whatsapp)
        bigShareButton = findViewById(R.id.big_share)
        shareOptionsText = findViewById(R.id.share_options_text)
        statusView = findViewById(R.id.status)
        notifyView = findViewById(R.id.notify)
        notifyMeButton = findViewById(R.id.notify_me)
        notifyMeText = findViewById(R.id.notify_me_text)
        videoGeneratedState = findViewById(R.id.state_vid_generated)
        uploadIcon = findViewById(R.id.upload_icon)
        videoGenIcon = findViewById(R.id.vid_gen_icon)

        // By default, the button closes the screen with RESULT_OK. State 3 later turns it into a
        // retry button.
        notifyMeButton?.setOnClickListener {
            finishWithResult()
        }

        analyticsUseCase?.trackScreenView("upload_share_screen")

        loadImages()

        // Only the failure callback is acted on. Progress and completion are reported through
        // VideoGenerationStartEvent instead.
        videoGenerator?.setListener(object : StoryUploadManager.UploadListener {
            override fun onProgress(progress: Int) {
            }

            override fun onCompleted() {
            }

            override fun onFailed() {
                updateUiForState(3)
            }


        })

        // A null shareState matches no branch, so the layout keeps its inflated defaults.
        updateUiForState(generationData?.shareState)
    }


    /**
     * Swaps the cover and avatar for the video surface. setZOrderOnTop places the surface above
     * the window, and the rotating loader runs until playVideo's prepared callback hides it.
     */
    private fun showVideoPreview(
        videoUrl: String
    ) {

        storyImage?.visibility = View.GONE
        userImageParent!!.visibility = View.GONE
        videoView?.visibility = View.VISIBLE
        videoView?.setZOrderOnTop(true)
        videoLoader?.visibility = View.VISIBLE
        startRotation(videoLoader)
        playVideo(videoUrl)
    }


    /**
     * Loads the cover as a square of imageSize pixels, the backdrop as screenWidth by imageSize,
     * and the profile image with 0 by 0 sizes. Each load uses a grey placeholder.
     */
    private fun loadImages() {
        ImageLoader.loadTransformed(
            this,
            storyImage,
            coverImageUrl,
            null,
            ColorDrawable(resources.getColor(R.color.grey300)),
            imageSize,
            imageSize
        )

        ImageLoader.loadTransformed(
            this,
            backdropImage,
            coverImageUrl,
            null,
            ColorDrawable(resources.getColor(R.color.grey300)),
            screenWidth,
            imageSize
        )

        ImageLoader.loadTransformed(
            this,
            userImage,
            CommonLib.getProfileImageUrl(),
            null,
            ColorDrawable(resources.getColor(R.color.grey300)),
            0,
            0
        )

        // Raises the avatar above its siblings so the cover image does not draw over it.
        userImageParent!!.bringToFront()
    }

    /**
     * fillAfter keeps the final rotation after the animation ends, and callers stop it with
     * clearAnimation. The view must be non-null, because the !! throws otherwise.
     */
    private fun startRotation(view: View?) {
        var animation = AnimationUtils.loadAnimation(this, R.anim.center_rotate)
        animation.fillAfter = true
        view!!.startAnimation(animation)
    }

    /**
     * Outside touches no longer close the dialog, but the back button still cancels it, since the
     * dialog is cancelable. Every share writes to the same file path, so each download overwrites
     * the previous video.
     */
    private fun startDownload(
        packageName: String?,
        shareableStory: StoryModel?,
        progressBarLinear: ProgressBar,
        dialog: AlertDialog?
    ) {
        val shareDialog = dialog!!
        shareDialog.setCanceledOnTouchOutside(false)
        progressBarLinear.visibility = View.VISIBLE
        analyticsUseCase?.trackStoryShareDownloadStart(shareableStory)
        val filePath: String =
            RadioLyApplication.getInstance().filesDir.path + "/lastWhatsAppShareVideo1.mp4"
        // The observer is tied to this activity's lifecycle, and each ShareProgress emission goes
        // to handleDownloadProgress.
        viewModel?.downloadFileIfUrlGiven(shareableStory?.shareMediaUrl, filePath)
            ?.observe(this) { uploadState ->
                handleDownloadProgress(
                    shareDialog,
                    shareableStory,
                    progressBarLinear,
                    this,
                    packageName,
                    uploadState as ShareProgress?
                )
            }

        shareDialog.setOnDismissListener { }
    }

    /**
     * Updates are ignored once the dialog is gone or the state is null. A non-null filePath marks
     * the download as finished: the dialog is dismissed, which also stops later emissions, and the
     * story is tagged as a video with the downloaded size. The share message is then built and the
     * file is sent. Until then, progress is copied into the bar, and it must be non-null.
     */
    private fun handleDownloadProgress(
        shareDialog: AlertDialog?,
        shareableStory: StoryModel?,
        progressBarLinear: ProgressBar,
        activity: ShareActivity,
        packageName: String?,
        uploadState: ShareProgress?
    ) {
        if (shareDialog != null && shareDialog.isShowing && uploadState != null) {
            if (uploadState.filePath != null) {
                shareDialog.dismiss()
                shareableStory?.sharedMediaType = "Video"
                uploadState.fileSize?.let {
                    shareableStory?.setSharedMediaSize(it.toLong())
                }
                val shareText = FirebaseRemoteConfig.getInstance().getString("share_to_whatsapp_text")
                TextUtils.isEmpty(shareText)
                ShareLinkHelper.shareStoryOnWhatsapp(shareableStory) { message ->
                    ShareHelper.sendIntent(activity, null, "video/*", FileProvider.getUriForFile(activity, "com.prinelix.novel.fileprovider", File(uploadState.filePath!!)), packageName, 1, message)
                    // After the intent is sent, a share action for the story is posted. The empty
                    // observer only keeps the LiveData active while the activity lives.
                    activity.viewModel?.postEntityAction(shareableStory, "story", 2, null)
                        ?.observe(activity) { }
                }
                return
            }
            Log.d(TAG, "progress " + uploadState.progress)
            progressBarLinear.progress = uploadState.progress!!
        }
    }

    /**
     * Runs on the main thread, so it can update views directly. It replaces story first so that
     * state 2 previews the event's shareMediaUrl, and a failed event shows state 1 rather than
     * state 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLoadEvent(uploadVideoGeneratedEvent: VideoGenerationStartEvent) {
        story = uploadVideoGeneratedEvent.story
        if (uploadVideoGeneratedEvent.success) {
            updateUiForState(2)
        } else {
            updateUiForState(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers the case where the activity is destroyed without going through
        // finishWithResult.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(permissionEvent: PermissionRequest) {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * These values are computed once, when the class loads. screenWidth is read from the
     * application at that moment and does not follow later rotations.
     */
    companion object {
        private val TAG = ShareActivity::class.java.simpleName
        private val imageSize = CommonLib.dpToPx(160f).toInt()
        private val smallImageSize = CommonLib.dpToPx(100f).toInt()
        private val screenWidth = CommonLib.getScreenWidthPixels(RadioLyApplication.getInstance())
    }

}
