/*
 * Shows a one-row upload status strip with a thumbnail, a message and an action button.
 * updateState picks the message and button label for a numeric state. The click handlers later
 * read that label back to decide whether to retry, share through the callback, or open the share
 * screen. The owner registers a RetryCallback through setRetryCallback; until then, retry and
 * share calls reach nobody.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.share.ImageLoader
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib

class UploadStatusHomeView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var titleText: TextView? = null
    private var crossButton: ImageView? = null
    private var storyImage: ImageView? = null
    private var viewButton: TextView? = null
    private var retryCallback: RetryCallback? = null

    init {
        initViews()
    }

    /**
     * Chooses by button label: RETRY calls onRetry only. SHARE calls onShare and then, not being
     * RETRY, also opens CommonLib.openShare. VIEW or any other label only opens
     * CommonLib.openShare.
     */
    private fun handleActionClick(view: View) {
        if (viewButton?.text.toString().contains("SHARE")) {
            retryCallback?.onShare()
        }
        if (viewButton?.text.toString().contains("RETRY")) {
            retryCallback?.onRetry()
        } else {
            CommonLib.openShare(context)
        }
    }

    private fun initViews() {
        // Inflated without a parent, so layout attributes on the layout's root element are not
        // applied.
        addView(
            LayoutInflater.from(context).inflate(R.layout.upload_share_status_strip, null)
        )
        titleText = findViewById(R.id.text)
        crossButton = findViewById(R.id.cross)
        storyImage = findViewById(R.id.story_image)
        viewButton = findViewById(R.id.view)

        CommonLib.setImageTint(crossButton, Color.WHITE)

        // Hides the whole strip and notifies the owner through onShare.
        crossButton?.setOnClickListener {
            visibility = View.GONE
            retryCallback?.onShare()
        }
        viewButton?.setOnClickListener { handleActionClick(it) }
        this.setOnClickListener { handleActionClick(it) }
    }

    fun setRetryCallback(retryCallBack: RetryCallback?) {
        this.retryCallback = retryCallBack
    }

    /**
     * States 0 to 3 map to uploading, video generating, uploaded and error; any other value leaves
     * the text and label as they were. A null or empty imageUrl keeps the previous thumbnail,
     * otherwise the image is loaded at 40 by 40 dp.
     */
    fun updateState(state: Int, imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadSized(
                RadioLyApplication.instance, storyImage, imageUrl,
                CommonLib.dpToPx(40f).toInt(),
                CommonLib.dpToPx(40f).toInt()
            )
        }
        when (state) {
            0 -> {
                titleText?.text = "Your audio is being uploaded"
                viewButton?.text = "VIEW"
            }
            1 -> {
                titleText?.text = "Your video is being generated"
                viewButton?.text = "VIEW"
            }
            2 -> {
                titleText?.text = "Audio uploaded successfully"
                viewButton?.text = "SHARE"
            }
            3 -> {
                titleText?.text = "An error has occurred"
                viewButton?.text = "RETRY"
            }
        }
    }

    interface RetryCallback {
        fun onRetry()
        fun onShare()
    }
}
