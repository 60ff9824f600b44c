/*
 * Glide wrapper that loads a URL into an ImageView and reports success or failure through a single
 * boolean callback.
 */
package imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads an image into a view and tells whether it loaded. */
object ImageLoadHelper {
    fun loadImage(imageView: ImageView, url: String?, onResult: (Boolean) -> Unit) {
        // Glide.with(imageView) ties the request to the view's lifecycle; a null url is handed to
        // Glide as is.
        Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onResult(false)
                // Returning false lets Glide go on to its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onResult(true)
                // Returning false lets Glide still set the drawable on the view; true would leave
                // that to this listener.
                return false
            }
        }).into(imageView)
    }
}
