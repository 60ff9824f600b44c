/*
 * Static helpers that start Glide loads into ImageViews, each setting disk caching to AUTOMATIC;
 * some also add fixed sizes, centre crop, placeholders, cross-fades or thumbnails. loadImage,
 * loadTransformed and loadTransformedFragment share a fallback path. Each request gets a
 * FallbackListener, and when a load fails with a FileNotFoundException cause, the listener sets a
 * process-wide flag and posts the same call again on the main thread. From then on, any link
 * containing cloudfront.net is rewritten to the fallback host and loaded without a listener. The
 * other helpers always load the link unchanged.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.prinelix.novel.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.FileNotFoundException

abstract class ImageLoader {

    companion object {

        /**
         * Shared by every call in the process. Only FallbackListener writes it, and only ever to
         * true.
         */
        private var isFallbackActive = false

        private fun RequestBuilder<Drawable>.withFallbackListener(callback: () -> Unit): RequestBuilder<Drawable> =
            listener(FallbackListener(callback))

        /**
         * False for every link until the flag is set.
         */
        private val String.isCloudfrontUrl get() = isFallbackActive && this.contains("cloudfront.net")
        private val String.asFallbackUrl
            get() = "http://images-fallback.example" + this.split("cloudfront.net")[1]

        @JvmStatic
        fun loadSized(context: Context?, imageView: ImageView?, url: String?, width: Int, height: Int) {
            // The !! operators make a null context or a null view throw instead of skipping the
            // load.
            val requestBuilder = Glide.with(context!!).load(url)
                .apply(RequestOptions.overrideOf(width, height))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))

            if (width > 0 && height > 0) {
                requestBuilder.apply(RequestOptions.overrideOf(width, height))
            }

            requestBuilder.into(imageView!!)
        }

        @JvmStatic
        fun loadSizedFragment(fragment: Fragment?, imageView: ImageView?, url: String?, width: Int, height: Int) {
            // Binding to the fragment ties the request to that fragment's lifecycle.
            val requestBuilder = Glide.with(fragment!!).load(url)
                .apply(RequestOptions.overrideOf(width, height))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))

            if (width > 0 && height > 0) {
                requestBuilder.apply(RequestOptions.overrideOf(width, height))
            }

            requestBuilder.into(imageView!!)
        }

        @JvmStatic
        fun loadPlain(context: Context?, imageView: ImageView?, url: String?) {
            // Setting noTransformation as the default option stops Glide from applying a transform
            // derived from the view's scale type.
            Glide.with(context!!).applyDefaultRequestOptions(RequestOptions.noTransformation()).load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageView!!)
        }

        fun loadImage(imageView: ImageView?, imageLink: String?, centreCrop: Boolean = true) {
            // Nothing is loaded for a null view or for a null or empty link.
            if (imageView == null || imageLink == null || imageLink.isEmpty()) return
            // Once the flag is set, a cloudfront.net link goes straight to the fallback host with
            // no listener. The retry posted by the listener therefore takes this branch and is not
            // retried again.
            var requestBuilder: RequestBuilder<Drawable> = if (imageLink.isCloudfrontUrl) {
                // bypass chain
                Glide.with(imageView).load(imageLink.asFallbackUrl)
            } else {
                Glide.with(imageView).load(imageLink)
                    .withFallbackListener {
                        // Runs on the main thread after a FileNotFoundException failure and
                        // repeats this call with the same arguments.
                        loadImage(imageView, imageLink, centreCrop)
                    }
            }

            if (centreCrop) {
                // Centre crop is added on top of whichever request was chosen above.
                requestBuilder = requestBuilder.apply(RequestOptions().transform(CenterCrop()))
            }
            requestBuilder.into(imageView)
        }

        @JvmStatic
        fun loadTransformed(context: Context?, imageView: ImageView?, imageLink: String?, transformation: MultiTransformation<Bitmap>?, placeholder: Drawable?, width: Int, height: Int) {
            if (context == null || imageView == null || imageLink == null || imageLink.isEmpty()) return
            var requestBuilder: RequestBuilder<Drawable> = if (imageLink.isCloudfrontUrl) {
                // bypass chain
                Glide.with(context).applyDefaultRequestOptions(RequestOptions.centerCropTransform()).load(imageLink.asFallbackUrl)
            } else {
                // Centre crop is set as the default request option for this request.
                Glide.with(context).applyDefaultRequestOptions(RequestOptions.centerCropTransform()).load(imageLink)
                    .withFallbackListener {
                        loadTransformed(context, imageView, imageLink, transformation, placeholder, width, height)
                    }
            }

            // The placeholder shows while the image loads, and a 200 ms cross-fade runs when it
            // arrives.
            requestBuilder = requestBuilder.apply(RequestOptions.placeholderOf(placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions().crossFade(200))

            if (transformation != null)
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(transformation))

            // With a non-positive width or height, no fixed size is requested here.
            if (width > 0 && height > 0) {
                requestBuilder = requestBuilder.apply(RequestOptions.overrideOf(width, height))
            }

            requestBuilder.into(imageView)
        }

        @JvmStatic
        fun loadTransformedFragment(fragment: Fragment?, imageView: ImageView?, imageLink: String?, transformation: MultiTransformation<Bitmap>?, placeholder: Drawable?, width: Int, height: Int) {
            // Only the fragment and the link are checked before loading.
            if (fragment == null || imageLink == null || imageLink.isEmpty()) return
            var requestBuilder: RequestBuilder<Drawable> = if (imageLink.isCloudfrontUrl) {
                // bypass chain
                Glide.with(fragment).applyDefaultRequestOptions(RequestOptions.centerCropTransform()).load(imageLink.asFallbackUrl)
            } else {
                Glide.with(fragment).applyDefaultRequestOptions(RequestOptions.centerCropTransform()).load(imageLink)
                    .withFallbackListener {
                        loadTransformedFragment(fragment, imageView, imageLink, transformation, placeholder, width, height)
                    }
            }

            requestBuilder = requestBuilder.apply(RequestOptions.placeholderOf(placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))

            if (transformation != null) {
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(transformation))
            }

            // The thumbnail always loads the link as given, at one seventh of each side using
            // integer division, so 700 by 350 asks for 100 by 50.
            val thumbnailRequestBuilder = Glide.with(fragment)
                .applyDefaultRequestOptions(RequestOptions.centerCropTransform())
                .load(imageLink)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.overrideOf(width/7, height/7))

            if (width > 0 && height > 0) {
                requestBuilder = requestBuilder.apply(RequestOptions.overrideOf(width, height))
            }

            // Glide shows the smaller thumbnail until the full-size image is ready.
            requestBuilder.thumbnail(thumbnailRequestBuilder)
                .into(DrawableImageViewTarget(imageView, true))
        }

        @JvmStatic
        fun loadWithPlaceholder(context: Context?, imageView: ImageView?, imageLink: String?, placeholder: Drawable?) {
            // There is no fallback listener here, so the link is loaded as given.
            Glide.with(context!!).applyDefaultRequestOptions(RequestOptions.centerCropTransform()).load(imageLink)
                .apply(RequestOptions.placeholderOf(placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(imageView!!)
        }

        @JvmStatic
        fun loadAvatar(context: Context, imageView: ImageView?, url: String?, width: Int, height: Int) {
            val requestBuilder = Glide.with(context).load(url)
                .apply(RequestOptions.overrideOf(width, height))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))

            if (width > 0 && height > 0) {
                requestBuilder.apply(RequestOptions.overrideOf(width, height))
            }
            // Both drawables come from app resources: the grey avatar is shown on failure and the
            // default user image while loading.
            requestBuilder.error(context.resources.getDrawable(R.drawable.avatar_grey_light))
            requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.default_user_image))

            requestBuilder.into(imageView!!)
        }

        private class FallbackListener(private val callback: () -> Unit) : RequestListener<Drawable> {
            /**
             * Returning false lets Glide put the image into the target as usual.
             */
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, firstResource: Boolean): Boolean {
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, firstResource: Boolean): Boolean {
                // Only a FileNotFoundException cause sets the flag and retries; any other failure
                // changes nothing.
                if (e?.cause is FileNotFoundException) {
                    // After setting the shared flag, the retry is posted to the main looper, so it
                    // starts after this failure callback has returned.
                    isFallbackActive = true
                    (Handler(Looper.getMainLooper())).post(callback)
                }
                // Returning false lets Glide continue with its usual failure handling, such as
                // showing an error drawable.
                return false
            }
        }
    }
}
