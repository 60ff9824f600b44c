/*
 * Builds a share image of a user's library. The constructor captures the avatar URL, full name and
 * a formatted follower count. buildShareImage then returns a LiveData straight away and runs the
 * drawing in an IO coroutine. That coroutine decodes a background resource, scales it to 411x725,
 * and draws onto it a circular avatar, a pill sized by login state, count labels, up to twelve
 * cover thumbnails on a fixed grid, and a library title. The finished bitmap is only delivered
 * through postValue, so callers must observe the returned LiveData; Glide's blocking futures are
 * why all drawing stays off the main thread.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel

import app.util.NumberUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * This task is responsible for making the image that will be shared to user on sharing his/her library.
 */
class BitmapLoadTask constructor(context: Context, val bookCount: Int, listOfShows:List<BaseEntity<*>>, loggedIn:Boolean, userModel: UserModel) {

    /**
     * Kept so resources can be decoded later from the background coroutine.
     */
    val context: Context
    val shows: List<BaseEntity<*>>
    private val loggedIn: Boolean
    var avatarUrl:String? = null
        private set
    var fullName:String? = null
        private set
    /**
     * Starts as "0" and is replaced in init by the formatted subscriber count.
     */
    private var followerCount = "0"

    /**
     * Top-left canvas offset of one cover slot in the grid.
     */
    inner class Point(private val x: Float, private val y: Float) {

        fun getOffsetX(): Float {
            return x
        }

        fun getOffsetY(): Float {
            return y
        }
    }
    init {
        this.context = context
        this.shows = listOfShows
        this.loggedIn = loggedIn
        this.avatarUrl = userModel.imageUrl
        this.fullName = userModel.fullName
        // Any null link in userStats or subscriberCount goes through NumberUtils.orZero, and if
        // formatCount returns null the label falls back to "0".
        followerCount = CommonLib.formatCount(NumberUtils.orZero(userModel.userStats?.subscriberCount?.toLong())) ?: "0"
    }

    /**
     * It builds the bitmap of the library image to be shared and posts it to the returned LiveData.
     */
    fun buildShareImage(): LiveData<Bitmap>? {

        // The try only covers creating the LiveData and launching the coroutine; exceptions thrown
        // later inside the coroutine do not reach this catch.
        return try {
            val shareImageLiveData = MutableLiveData<Bitmap>()
            // A new scope is created on every call and is not tied to any lifecycle, so drawing
            // continues after the caller has the LiveData.
            CoroutineScope(Dispatchers.IO).launch {

            // Twelve slots: four columns at x 16, 112, 208 and 304 (96 apart) and rows at y 282,
            // 426 and 568. Index i maps to row i/4 and column i%4, so i=5 gives (112, 426).
            val points: Array<Point> = arrayOf(Point(16F, 282F),Point(112F, 282F),Point(208F, 282F),Point(304F, 282F),
                Point(16F, 426F),Point(112F, 426F),Point(208F, 426F),Point(304F, 426F),
                Point(16F, 568F),Point(112F, 568F),Point(208F, 568F),Point(304F, 568F))


            // The same options object is reused for every resource decode below.
            val opt = BitmapFactory.Options().apply {
                inMutable = true
            }
            val mBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.canvas, opt)
            // Scale the background image and attach a canvas to it
            val tempBitmap = Bitmap.createScaledBitmap(mBitmap, 411, 725, true)
            // All offsets below are in the 411x725 space of this scaled background.
            val tempCanvas = Canvas(tempBitmap)

            // Position the user image
            tempCanvas.save()
            // The avatar's top-left lands at (130, 24); its 156px square spans x 130 to 286.
            tempCanvas.translate(130f, 24f)

            //Adding user image
            val mAvatarBitmap: Bitmap? = if (!TextUtils.isEmpty(avatarUrl)) {
                try{
                    val future = Glide.with(RadioLyApplication.getInstance())
                        .asBitmap()
                        .load(avatarUrl)
                        .submit()

                    // get() blocks this IO thread until Glide delivers the bitmap or fails.
                    try {
                        future.get()
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(context.resources, R.drawable.default_user_image, opt)
                    }
                }catch (e:Exception){
                    BitmapFactory.decodeResource(context.resources, R.drawable.default_user_image, opt)
                }
            } else {
                BitmapFactory.decodeResource(context.resources, R.drawable.default_user_image, opt)
            }

            // Cancelling here means the LiveData never receives a value.
            if (mAvatarBitmap == null) {
                cancel()
                return@launch
            }

            // Scaling to a 156x156 square makes the corner radii of width/2 (78) turn the rounded
            // rect into a circle.
            val scaldedBitmap = Bitmap.createScaledBitmap(mAvatarBitmap, 156,156, true)

            // Shader that fills shapes with the bitmap
            val texture = BitmapShader(
                scaldedBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )

            // Paint the bitmap with our texture
            val paint = Paint()
            paint.isAntiAlias = true
            // The shader is anchored at the translated origin, so the bitmap lines up exactly with
            // the rect drawn from (0,0).
            paint.shader = texture

            // Position the rounded corner rect
            val rect = RectF(
                0f,
                0f,
                scaldedBitmap.width.toFloat(),
                scaldedBitmap.height.toFloat()
            )

            // Draw the bitmap rounded rect on our canvas using our custom paint object
            tempCanvas.drawRoundRect(
                rect,  // Rect
                scaldedBitmap.width / 2.0f,  // rx
                scaldedBitmap.width / 2.0f,  // ry
                paint // Paint
            )
            // Restoring undoes the translate, so the next placement is again measured from the
            // canvas origin.
            tempCanvas.restore()

            //Adding the rounded pill

            if(isLoggedIn()){
                tempCanvas.save()
                // The logged-in pill is 205 wide at x 103, so its centre is at 205.5; the other
                // pill is 128 wide at x 142, centred at 206.
                tempCanvas.translate(103f, 152f)
                var pillBitmap = BitmapFactory.decodeResource(
            context.resources, R.drawable.profile_share_pill_login, opt)
                pillBitmap = Bitmap.createScaledBitmap(pillBitmap, 205,32, true)
                paint.isAntiAlias = true
                paint.shader = texture
                tempCanvas.drawBitmap(pillBitmap, 0f, 0f, paint)
                tempCanvas.restore()
            }else {
                tempCanvas.save()
                tempCanvas.translate(142f, 152f)
                var pillBitmap = BitmapFactory.decodeResource(
                    context.resources, R.drawable.profile_share_pill_nologin, opt)
                pillBitmap = Bitmap.createScaledBitmap(pillBitmap, 128,32, true)

                paint.isAntiAlias = true
                paint.shader = texture
                tempCanvas.drawBitmap(pillBitmap, 0f, 0f, paint)
                tempCanvas.restore()
            }

            // When logged in, two labels sit side by side in the wider pill; otherwise a single
            // books label is drawn.
            if(isLoggedIn()) {

                val textPaint = Paint()
                textPaint.apply {
                    isAntiAlias = true
                    textSize = 11F
                    color = Color.WHITE
                }

                tempCanvas.save()
                tempCanvas.translate(145f, 170f)
                // drawText places the baseline at y 170, inside the pill that spans y 152 to 184.
                tempCanvas.drawText("${bookCount} Books", 0F, 0F, textPaint)
                tempCanvas.restore()

                tempCanvas.save()
                tempCanvas.translate(221f, 170f)
                tempCanvas.drawText("${followerCount} Followers", 0F, 0F, textPaint)
                tempCanvas.restore()
            }else{

                val textPaint = Paint()
                textPaint.apply {
                    isAntiAlias = true
                    textSize = 11F
                    color = Color.WHITE
                }

                tempCanvas.save()
                tempCanvas.translate(192f, 170f)
                tempCanvas.drawText("${bookCount} Books", 0F, 0F, textPaint)
                tempCanvas.restore()
            }
            //Adding images of book and shows
            for (i in shows.indices) {
                // Only the first twelve entries are drawn, since points has exactly twelve slots.
                if(i>11){
                    break
                }
                var url: String
                // The type string decides the cast. Unknown types, or a null data model, leave the
                // URL empty, so the placeholder is drawn.
                if (shows[i].type == "show")
                {
                    val story = shows[i].data as StoryModel?
                    url = story?.imageUrl?:""
                }
                else if(shows[i].type == "book")
                {
                    val book = shows[i].data as BookModel?
                    url = book?.imageUrl?:""
                }
                else
                {
                    url = ""
                }
                var bitmap = if (!TextUtils.isEmpty(url)) {
                    try{
                        val future = Glide.with(RadioLyApplication.getInstance())
                            .asBitmap()
                            .load(url)
                            .submit()
                        try {
                            future.get()
                        } catch (e: Exception) {
                            BitmapFactory.decodeResource(context.resources, R.drawable.placeholder_shows_light, opt)
                        }
                    }catch (e:Exception){
                        BitmapFactory.decodeResource(context.resources, R.drawable.placeholder_shows_light, opt)
                    }
                } else {
                    BitmapFactory.decodeResource(context.resources, R.drawable.placeholder_shows_light, opt)
                }
                // Books become 60x88 covers and every other type 88x88; the !! relies on the
                // placeholder resource always decoding.
                bitmap = Bitmap.createScaledBitmap(bitmap!!, if(shows[i].type  == "book") 60 else 88, 88, true)
                val texture = BitmapShader(
                    bitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )

                // The shared paint gets this cover's texture, replacing the previous one.
                paint.shader = texture

                // The shadow rect is drawn first with the same geometry, so it sits beneath the
                // cover.
                val shadowPaint = Paint().apply {
                    setShadowLayer((4F), (0F), (0F), Color.parseColor("#000000"))
                }

                val coverRect = RectF(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                )

                tempCanvas.save()
                val point= points[i]

                val cornerRadius = 4F

                // Moves the origin to this slot so coverRect and the shader both start at the
                // slot's corner.
                tempCanvas.translate(point.getOffsetX(), point.getOffsetY())

                tempCanvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, shadowPaint)//Adding shadow
                tempCanvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, paint)//Adding corner rounded images
                tempCanvas.restore()
            }

            //Adding text name's library

            tempCanvas.save()

            val textPaint = Paint()
            textPaint.apply {
                isAntiAlias = true
                textSize = 16F
                color = Color.parseColor("#472204")
            }

            // The title baseline sits at y 224, just above the first cover row at 282.
            tempCanvas.translate(135f, 224f)

            // Only the text before the first space is used. A name with no space is used whole,
            // and an empty or null name uses the fixed fallback label.
            val name = if (!TextUtils.isEmpty(fullName)) {
                val end = fullName!!.indexOf(" ")
                if (end == -1) fullName!! else fullName!!.substring(0, end)
            } else {
                "Pocket Fm user"
            }

            tempCanvas.drawText("$name's Library", 0F, 0F, textPaint)
            tempCanvas.restore()

            //Final output is posted to the LiveData
            shareImageLiveData.postValue(tempBitmap)
        }
            // Returned before the coroutine has posted anything.
            shareImageLiveData
        } catch (e: Exception) {
            // Null is returned only if creating the LiveData or launching the coroutine throws.
            return null
        }
    }

    /**
     * Read twice during drawing, to choose the pill and then the labels.
     */
    fun isLoggedIn(): Boolean {
        return loggedIn
    }
}
