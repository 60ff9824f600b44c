package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.share.dimenToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey

/**
 * Centralized image loader using Glide with a consistent API for:
 * - circleCrop (setCircular)
 * - cornerRadius (setRounded)
 * - grayscale effect (ColorMatrix desaturate)
 * - optional signature key for cache invalidation
 *
 * Nothing is loaded when the view's context is gone, when both [imageUrl] and
 * [placeholderRes] are null, or when [imageUrl] has an unsupported type.
 */
fun loadImage(
    view: ImageView,
    imageUrl: Any?,
    placeholderRes: Any? = null,        // @DrawableRes Int or Drawable
    setCircular: Boolean = false,
    setRounded: Int = 0,                // corner radius in dp
    grayscale: Boolean = false,
    glideSignature: Any? = null
) {
    // Glide.with fails for a destroyed Activity, so finishing or destroyed Activities are skipped.
    if (!isContextAlive(view.context)) return
    // A null imageUrl still loads when a placeholder exists, so the view shows that placeholder.
    if (imageUrl == null && placeholderRes == null) return

    // Unsupported types return before touching the view, which keeps its previous image and color
    // filter.
    val model: Any? = when (imageUrl) {
        null, is String, is Uri, is Drawable, is Int, is Bitmap -> imageUrl
        else -> return
    }
    var builder = Glide.with(view).load(model)

    // Signature for cache control
    glideSignature?.let { sig ->
        builder = builder.signature(ObjectKey(sig))
    }

    // Placeholder and error
    when (placeholderRes) {
        is Int -> {
            // The same resource is used on error, so failed loads show the placeholder too.
            builder = builder
                .placeholder(placeholderRes)
                .error(placeholderRes)
        }
        is Drawable -> {
            builder = builder
                .placeholder(placeholderRes)
                .error(placeholderRes)
        }
    }

    // Transformations
    if (setCircular) {
        builder = builder.circleCrop()
    }

    if (setRounded > 0) {
        // The value is in dp and dimenToPx converts it to pixels before rounding.
        val px = setRounded.dimenToPx()
        builder = builder.transform(CenterCrop(), RoundedCorners(px))
    }

    builder.into(view)

    // The filter is set on the view, not the request, so it covers every drawable shown. Clearing
    // it keeps reused views from staying gray.
    if (grayscale) {
        desaturate(view)
    } else {
        view.clearColorFilter()
    }
}

private fun desaturate(imageView: ImageView) {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f) //0 means grayscale
    val filter = ColorMatrixColorFilter(matrix)
    imageView.colorFilter = filter
}

fun isContextAlive(context: Context?): Boolean {
    if (context == null) return false
    if (context is Activity) {
        return !context.isDestroyed && !context.isFinishing
    }
    return true
}
