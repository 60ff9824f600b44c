/*
 * Turns push payload bundles into system notifications. dispatchPushBundle reads the numeric
 * "type" and the other string fields, checks per-type user settings held in CommonLib, and hands
 * each type it shows to showCustomNotification, which downloads the big image synchronously with
 * Glide. With no image or a landscape one, control passes to loadImagesAndNotify, which downloads
 * the big image and thumbnail again and posts a big-picture notification through
 * showStandardNotification. Portrait or square images are drawn into RemoteViews and posted
 * through showCollapsibleNotification. Both posting methods build the same FeedActivity intent,
 * log a "notification_received" event, and key the notification by the hash of entityId, so a
 * later push for the same entity replaces the earlier one.
 */
package com.prinelix.novel.app.mobile.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * Displays notifications built from push payloads or server-provided images.
 */
class NotificationDisplayer {

    /**
     * Injected by sharedDiComponent in the init block; both posting methods call trackLibraryEvent
     * on it, so injection must finish before any notification is built.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Resolved from the application instance once, at construction; every notify call in this
     * class goes through it.
     */
    private val notificationManager =
        (RadioLyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    init {
        RadioLyApplication.instance.sharedDiComponent.inject(this)
    }

    /**
     * Written only by showCustomNotification, which overwrites it with the palette of each
     * custom-layout image; no other method reads it.
     */
    private var palette: Palette? = null

    /**
     * Used for push category 6. It calls clearCache on the application's userUseCase and cancels
     * no posted notification.
     */
    private fun clearNotifications() {
        RadioLyApplication.instance.userUseCase.clearCache()
    }

    /**
     * Fetches the big image and then the thumbnail, each blocking the calling thread, and always
     * posts through showStandardNotification afterwards. Any failure in either download is
     * swallowed and leaves that bitmap null, so the notification still appears, without the big
     * picture or without the large icon.
     */
    fun loadImagesAndNotify(
        type: String?,
        url: String?,
        thumbNailUrl: String?,
        titleBody: String?,
        message: String?,
        context: Context,
        entityId: String?,
        entityType: String?,
        nId: String?,
        from: String?,
        heading: String?,
        subHeading: String?,
        libraryFilterTag: String?,
        chapterId: String?,
        action: String?,
    ) {
        var thumbBitmap: Bitmap? = null
        var bitmap: Bitmap? = null

        if (!TextUtils.isEmpty(url)) {
            try {
                // The signature is a new timestamp on every call, so no cached entry matches and
                // the image is fetched again, even if showCustomNotification has just loaded the
                // same URL. The target is screen width by half of it; a 1080 px wide screen gives
                // 1080 x 540.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .signature(ObjectKey(System.currentTimeMillis())))
                    .submit(
                        CommonLib.getScreenWidth(context),
                        CommonLib.getScreenWidth(context) / 2
                    )
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (ignored: Exception) {
            }
        }

        if (!TextUtils.isEmpty(thumbNailUrl)) {
            try {
                // The thumbnail is requested at 120 x 60 dp converted to pixels, with the same
                // per-call signature, and becomes the large icon.
                thumbBitmap = Glide.with(context)
                    .asBitmap()
                    .load(thumbNailUrl)
                    .apply(
                        RequestOptions()
                            .signature(ObjectKey(System.currentTimeMillis())))
                    .submit(
                        CommonLib.dpToPx(120f).toInt(),
                        CommonLib.dpToPx(60f).toInt()
                    )
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (ignored: Exception) {
            }
        }
        showStandardNotification(
            type,
            titleBody,
            message,
            bitmap,
            thumbBitmap,
            context,
            entityId,
            entityType,
            nId,
            from,
            heading,
            subHeading,
            libraryFilterTag,
            chapterId,
            action
        )
    }

    /**
     * Routes a push bundle by its numeric "type" field. A missing or empty type becomes -1, and -1
     * or any number outside 1 to 9 matches no branch, so nothing happens. A non-numeric type makes
     * toInt throw NumberFormatException, which this method does not catch. All other fields are
     * read as strings and may be null.
     */
    fun dispatchPushBundle(data: Bundle, context: Context, from: String?) {
        val category: Int = if (TextUtils.isEmpty(data.getString("type"))) {
            -1
        } else {
            data.getString("type")!!.toInt()
        }

        val titleBody = data.getString("title")
        val message = data.getString("message")
        val thumbNailUrl = data.getString("small_image_url")
        val url = data.getString("big_image_url")
        val entityId = data.getString("entity_id")
        val entityType = data.getString("entity_type")
        val nId = data.getString("notification_id")
        val action = data.getString("action")
        val heading = data.getString("heading")
        val subHeading = data.getString("subheading")
        val libraryFilterTag = data.getString("library_filter_tag")
        val chapterId = data.getString("chapter_id")

        // Categories 1, 2, 5 and 9 are gated by stored settings, 3, 4 and 8 always go to
        // showCustomNotification, and 6 and 7 show nothing. Each shown category passes a fixed
        // type string, which becomes the notification_type extra and the type of the tracked
        // event.
        when (category) {
            1 -> {
                // Like pushes need both the show-activity setting and the recommendation setting on.
                if (!CommonLib.isNotificationActivityOnShow()) {
                    return
                }
                if (CommonLib.isNotificationShowRecommendation()) {
                    showCustomNotification(
                        "like",
                        url,
                        thumbNailUrl,
                        titleBody,
                        message,
                        context,
                        entityId,
                        entityType,
                        nId,
                        from,
                        action,
                        heading,
                        subHeading,
                        libraryFilterTag,
                        chapterId
                    )
                }
            }

            2 -> {
                if (!CommonLib.isNotificationSubscribedShow()) {
                    return
                }
                showCustomNotification(
                    "subsribe",
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    action,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId
                )
            }

            3 -> {
                showCustomNotification(
                    "upload",
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    action,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId
                )
            }

            4 -> {
                showCustomNotification(
                    "contest",
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    action,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId
                )
            }

            5 -> {
                if (CommonLib.isNotificationCommentRepliesOn()) {
                    showCustomNotification(
                        "comment",
                        url,
                        thumbNailUrl,
                        titleBody,
                        message,
                        context,
                        entityId,
                        entityType,
                        nId,
                        from,
                        action,
                        heading,
                        subHeading,
                        libraryFilterTag,
                        chapterId
                    )
                }
            }

            6 -> clearNotifications()
            7 -> {
                // Category 7 only records a force-update flag through CommonLib and posts no
                // notification.
                CommonLib.setForceAppUpdate()
            }

            8 -> {
                showCustomNotification(
                    "generic",
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    action,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId
                )
            }

            9 -> {
                // Rating prompts are dropped once CommonLib reports that the user has rated.
                if (CommonLib.hasUserGivenRating()) {
                    return
                }
                showCustomNotification(
                    "rating",
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    action,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId
                )
            }
        }
    }

    /**
     * Fetches the image fitted into a screen-width 2:1 frame and blocks; an empty URL goes straight
     * to the standard path. Landscape images (height < width) take the
     * standard big-picture path; portrait and square images get the custom layout. Only
     * ExecutionException and InterruptedException are caught, so other failures reach the caller.
     */
    fun showCustomNotification(
        type: String?,
        url: String?,
        thumbNailUrl: String?,
        titleBody: String?,
        message: String?,
        context: Context,
        entityId: String?,
        entityType: String?,
        nId: String?,
        from: String?,
        action: String?,
        heading: String?,
        subHeading: String?,
        libraryFilterTag: String?,
        chapterId: String?,
    ) {
        try {
            // Worked case: on a 1080 px screen the box is 1080 x 540 and fitCenter keeps the
            // aspect ratio, so a 1000 x 2000 image comes back as 270 x 540 (portrait, custom
            // layout) and a 2000 x 1000 image as 1080 x 540 (landscape, standard path). get()
            // blocks the calling thread until the load ends.
            val bitmap = if (TextUtils.isEmpty(url)) null else Glide
                .with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().fitCenter())
                .submit(
                    CommonLib.getScreenWidth(context),
                    CommonLib.getScreenWidth(context) / 2
                )
                .get()
            // Here a null bitmap comes only from an empty URL. The fallback downloads the same URL
            // again inside loadImagesAndNotify. The arguments are reordered because
            // loadImagesAndNotify takes action last.
            if (bitmap == null || (bitmap.height < bitmap.width)) {
                loadImagesAndNotify(
                    type,
                    url,
                    thumbNailUrl,
                    titleBody,
                    message,
                    context,
                    entityId,
                    entityType,
                    nId,
                    from,
                    heading,
                    subHeading,
                    libraryFilterTag,
                    chapterId,
                    action
                )
                return
            }
            // In the expanded layout, titleBody goes into the subheading view and subHeading into
            // the title view, while heading and message fill the views of the same name.
            val largeRemoteView = RemoteViews(
                RadioLyApplication.instance.packageName,
                R.layout.push_notification_layout
            )
            largeRemoteView.setTextViewText(R.id.push_notification_subheading, titleBody)
            largeRemoteView.setTextViewText(R.id.push_notification_message, message)
            largeRemoteView.setTextViewText(R.id.push_notification_heading, heading)
            largeRemoteView.setTextViewText(R.id.push_notification_title, subHeading)
            largeRemoteView.setImageViewBitmap(R.id.push_notification_image, bitmap)
            // The bitmap is non-null here because the null case has already returned. With a
            // dominant swatch, the image and root backgrounds keep the swatch's hue, with the
            // second and third components fixed at 0.8 and 0.20. With no dominant swatch, both get
            // a fixed fallback colour.
            palette = Palette.from(bitmap!!).generate()
            if (palette!!.dominantSwatch != null) {
                val swatch = palette!!.dominantSwatch
                val hsv = swatch!!.hsl
                hsv[1] = 0.8f
                hsv[2] = 0.20f
                val bgColor = hsv[0]
                largeRemoteView.setInt(
                    R.id.push_notification_image, "setBackgroundColor",
                    Color.HSVToColor(hsv)
                )
                largeRemoteView.setInt(
                    R.id.push_root, "setBackgroundColor",
                    Color.HSVToColor(hsv)
                )
            } else {
                largeRemoteView.setInt(
                    R.id.push_notification_image, "setBackgroundColor",
                    Color.parseColor("#3E4152")
                )
                largeRemoteView.setInt(
                    R.id.push_root, "setBackgroundColor",
                    Color.parseColor("#3E4152")
                )
            }

            // The collapsed layout shows only titleBody and heading; the image and the message
            // appear only when the notification is expanded.
            val smallRemoteView = RemoteViews(
                RadioLyApplication.instance.packageName,
                R.layout.push_notification_collapse_layout
            )
            smallRemoteView.setTextViewText(R.id.push_notification_subheading, titleBody)
            smallRemoteView.setTextViewText(R.id.push_notification_heading, heading)
            // The from value is replaced by the literal "local_notifications", so on this path the
            // source extra and the tracked event never carry the caller's from.
            showCollapsibleNotification(
                type,
                context,
                entityId,
                entityType,
                nId,
                "local_notifications",
                largeRemoteView,
                smallRemoteView,
                libraryFilterTag,
                chapterId,
                action
            )
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun showStandardNotification(
        type: String?,
        titleBody: String?,
        message: String?,
        bitmap: Bitmap?,
        thumbBitmap: Bitmap?,
        context: Context,
        entityId: String?,
        entityType: String?,
        nId: String?,
        from: String?,
        heading: String?,
        subHeading: String?,
        libraryFilterTag: String?,
        chapterId: String?,
        action: String?,
    ) {
        // FeedActivity receives these extras. from_notification is always true, and
        // notification_type carries the type string chosen in dispatchPushBundle.
        val intent = Intent(context, FeedActivity::class.java)
        intent.putExtra("entity_id", entityId)
        intent.putExtra("entity_type", entityType)
        intent.putExtra("from_notification", true)
        intent.putExtra("notification_id", nId)
        intent.putExtra("notification_type", type)
        intent.putExtra("source", from)
        intent.putExtra("library_filter_tag", libraryFilterTag)
        intent.putExtra("chapter_id", chapterId)
        intent.putExtra("action", action)
        // Logged for every notification built here, with the same fields that go into the intent.
        fireBaseEventUseCase?.trackLibraryEvent(
            type,
            entityId,
            entityType,
            nId,
            from,
            "notification_received"
        )
        // SINGLE_TOP lets a FeedActivity that is already on top take the tap through onNewIntent
        // instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val notificationIntent: PendingIntent
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is added
        // only there. Without an entityId the request code is 499, shared by all such
        // notifications, while their notification id below is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code follows the notification id, so FLAG_UPDATE_CURRENT only replaces
            // the extras of a notification for the same entity.
            notificationIntent = PendingIntent.getActivity(
                context,
                if (entityId != null) entityId.hashCode() else 499,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            notificationIntent = PendingIntent.getActivity(
                context,
                if (entityId != null) entityId.hashCode() else 499,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Default notification sound; on Android 8 and later the channel's own sound setting takes
        // precedence over setSound.
        val soundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8 and later the system posts this only if a channel with id inc_notification
        // exists. Auto-cancel removes the notification when it is tapped.
        val builder = NotificationCompat
            .Builder(context)
            .setSmallIcon(R.drawable.icon_notif, 0)
            .setContentTitle(titleBody)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(soundUri)
            .setColor(context.resources.getColor(R.color.crimson500))
            .setChannelId("inc_notification")
            .setOngoing(false)
            .setContentIntent(notificationIntent)

        // With a big picture, the expanded view shows it and repeats message as the summary; a
        // thumbnail, when present, is the large icon in both states.
        if (bitmap != null) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap!!)
                    .setSummaryText(message)
            )
        }
        if (thumbBitmap != null) {
            builder.setLargeIcon(thumbBitmap)
        }

        builder.setNumber(1)
        // The id is the entityId hash, or 0 without one, so a second push for the same entity
        // replaces the first. For example, two pushes with entity_id "42" share one slot.
        notificationManager.notify(
            if (entityId != null) {
                entityId.hashCode()
            } else {
                0
            }, builder.build()
        )
    }

    /**
     * Custom-layout variant. The request code follows the notification id, and notifications
     * without an entityId share request code 0.
     */
    fun showCollapsibleNotification(
        type: String?,
        context: Context?,
        entityId: String?,
        entityType: String?,
        nId: String?,
        from: String?,
        largeRemoteView: RemoteViews?,
        smallRemoteView: RemoteViews?,
        libraryFilterTag: String?,
        chapterId: String?,
        action: String?,
    ) {
        // Same extras as showStandardNotification, but source holds the from passed in, which
        // showCustomNotification sets to local_notifications.
        val intent = Intent(context, FeedActivity::class.java)
        intent.putExtra("entity_id", entityId)
        intent.putExtra("entity_type", entityType)
        intent.putExtra("from_notification", true)
        intent.putExtra("notification_id", nId)
        intent.putExtra("notification_type", type)
        intent.putExtra("source", from)
        intent.putExtra("library_filter_tag", libraryFilterTag)
        intent.putExtra("chapter_id", chapterId)
        intent.putExtra("action", action)
        fireBaseEventUseCase.trackLibraryEvent(
            type,
            entityId,
            entityType,
            nId,
            from,
            "notification_received"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // FLAG_IMMUTABLE is set here on every SDK level, unlike on the standard path.
        var notificationIntent = PendingIntent.getActivity(
            context, if (entityId != null) entityId.hashCode() else 0,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationIntent = PendingIntent.getActivity(
                context,
                if (entityId != null) entityId.hashCode() else 0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val soundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // context is declared nullable but is dereferenced here, so a null context throws
        // NullPointerException. DecoratedCustomViewStyle wraps the two RemoteViews in the system
        // header with icon and time, which setShowWhen turns on.
        val builder = NotificationCompat.Builder(context!!)
            .setSmallIcon(R.drawable.icon_notif, 0)
            .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX)
            .setChannelId("inc_notification")
            .setOngoing(false)
            .setCustomContentView(smallRemoteView)
            .setCustomBigContentView(largeRemoteView)
            .setShowWhen(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSound(soundUri)
            .setContentIntent(notificationIntent)
        builder.setNumber(1)
        // Uses the same id scheme as the standard path, so a custom notification and a standard
        // notification for the same entity replace each other.
        notificationManager.notify(
            if (entityId != null) entityId.hashCode() else 0,
            builder.build()
        )
    }

    companion object {
    }
}
