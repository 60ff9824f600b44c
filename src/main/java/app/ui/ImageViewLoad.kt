package app.ui

import android.widget.ImageView
import app.share.dimenToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads the image at url into this view, its corners rounded by cornerRadius dp when given. */
fun ImageView.load(url: String?, cornerRadius: Int = 0) {
    val request = Glide.with(this).load(url)
    if (cornerRadius > 0) request.transform(RoundedCorners(cornerRadius.dimenToPx())).into(this) else request.into(this)
}
