/*
 * A full-screen loading overlay whose background follows the saved night-mode setting and whose
 * visibility can be switched from native code or a WebView JavaScript bridge. Bridge calls arrive
 * off the UI thread, so every visibility change is posted to a Handler made at construction.
 * show() can also schedule an automatic hide.
 */
package com.prinelix.novel.app.gallelio.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.prinelix.novel.R
import com.prinelix.novel.app.gallelio.Config

import vo.ConfigStore

class LoadingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var handler: Handler? = null

    /**
     * Milliseconds before show() auto-hides; -1 disables it, so 3000 hides three seconds after
     * show() unless hide() or show() runs first.
     */
    var maxVisibleDuration: Int = -1

    // Hides the view again once maxVisibleDuration has passed after show()
    private val hideRunnable = Runnable { 
        hide()
    }

    private var loadingAnimation: LottieAnimationView? = null

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
        // In the layout editor the handler stays null, so every show/hide call does nothing.
        if (!this.isInEditMode) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
            this.maxVisibleDuration = attributes.getInt(R.styleable.LoadingView_maxVisibleDuration, -1)
            this.handler = Handler()
            this.loadingAnimation = this.findViewById(R.id.progressBar)
            // Being clickable makes the overlay take touches instead of the views beneath.
            this.isClickable = true
            this.isFocusable = true

            updateBackgroundColor()

            // A view declared visible in XML starts its auto-hide timer here.
            if (this.visibility == View.VISIBLE) {
                this.show()
            }
        }
    }
    
    init {
        this.initView(context, attrs, 0)
    }

    fun updateBackgroundColor() {
        // Falls back to a default Config when nothing is saved.
        val config = ConfigStore.getSavedConfig(context) ?: Config()
        if (config.isNightMode()) {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.night_background_color))
        } else {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.day_background_color))
        }
    }

    @JavascriptInterface
    fun hide() {
        // Cancels any pending auto-hide.
        handler?.removeCallbacks(hideRunnable)
        handler?.post {
            this.visibility = View.INVISIBLE
        }
    }

    @JavascriptInterface
    fun invisible() {
        // Unlike hide(), this leaves a pending auto-hide scheduled.
        handler?.post { 
            this.visibility = View.INVISIBLE
        }
    }

    @JavascriptInterface
    fun show() {
        // Restarts the timer instead of stacking a second one.
        handler?.removeCallbacks(hideRunnable)
        handler?.post { 
            this.visibility = View.VISIBLE
        }
        if (this.maxVisibleDuration > -1) {
            handler?.postDelayed(hideRunnable, this.maxVisibleDuration.toLong())
        }
    }

    @JavascriptInterface
    fun visible() {
        // Starts no timer, but one already pending from show() still fires.
        handler?.post { 
            this.visibility = View.VISIBLE
        }
    }

    companion object {
        private val TAG: String = LoadingView::class.java.simpleName
    }
}
