/*
 * Shows toasts in three ways: directly with a caller's context, posted to the main looper using
 * the application instance, or guarded so failures are printed and sent to Crashlytics instead of
 * thrown. The guarded variants return null on failure, which lets callers tell a queued or shown
 * toast apart from a failed one. Also builds text with one clickable, restyled span and loads
 * images with Glide, reporting success or failure through an optional callback.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication

object ToastHelper {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Can be called off the main thread because the toast is shown on the main looper; returns
     * Handler.post's result, true when queued, or null if posting threw.
     */
    fun postToastOnMainThread(message: String, isLong: Boolean = false): Boolean? {
        try {
            return Handler(Looper.getMainLooper()).post {
                showGlobalToast(message, isLong)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    /**
     * Runs on the calling thread, so Toast.makeText throwing there, for example on a thread
     * without a Looper, is caught, logged and turned into a null result; success returns Unit.
     */
    fun showToastSafely(context: Context, message: String, isLong: Boolean = false): Unit? {
        try {
            Toast.makeText(
                context,
                message,
                if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).show()
            return Unit
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    // Does nothing and always returns null.
    fun showMessage(message: String, isLong: Boolean = false): Boolean? {
        return null
    }

    fun showGenericError(isLong: Boolean = false) {
        // Uses the application instance because no context is passed in, and posting keeps this
        // usable from background threads.
        val defaultContext = RadioLyApplication.getInstance()
        val message = defaultContext.getString(R.string.something_went_wrong)
        postToastOnMainThread(message, isLong)
    }

    private fun showGlobalToast(message: String, isLong: Boolean) {
        Toast.makeText(
            RadioLyApplication.getInstance(), message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }

    fun createClickableText(
        all: String,
        actionText: String,
        color: Int,
        textSizeSp: Int?,
        typeface: Typeface,
        onClick: () -> Unit
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(all)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.typeface = typeface
                // A null textSizeSp keeps the widget's size; otherwise it is multiplied by
                // ds.density, e.g. 14 at density 2.0 gives 28 px.
                textSizeSp?.let {
                    ds.textSize = it * ds.density
                }
            }
        }
        // Only the first occurrence of actionText is made clickable; actionText must occur in all,
        // since a -1 index passed to setSpan throws.
        val startIndex = all.indexOf(actionText)
        spannable.setSpan(
            clickableSpan,
            startIndex,
            startIndex + actionText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun loadImage(view: ImageView, url: String?, onLoaded: ((success: Boolean) -> Unit)?) {
        // Null or malformed URLs return before Glide is called, and onLoaded is not invoked in
        // that case.
        if (!URLUtil.isValidUrl(url) || url == null) return

        Glide.with(view.context)
            .load(url)
            .listener(LoadListener(onLoaded))
            .into(view)
    }

    private class LoadListener(private val onLoaded: ((success: Boolean) -> Unit)?): RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoaded?.invoke(true)
            // Returning false tells Glide the listener did not handle the result, so Glide sets
            // the drawable on the target itself.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // The callback and Crashlytics report run only when Glide supplies an exception;
            // returning true then tells Glide the failure was handled, so target.onLoadFailed is
            // not called.
            val isError = e != null
            if (isError) {
                onLoaded?.invoke(false)
                FirebaseCrashlytics.getInstance().recordException(e!!)
            }
            return isError
        }
    }
}
