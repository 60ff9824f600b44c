/*
 * Builds share messages for books, stories, shows, quotes, referral invites, topics, chapters,
 * comments and library pictures, and hands them to Android through ACTION_SEND, a chooser or the
 * clipboard. A typical public method posts ShowMessageEvent(null) on EventBus, asks
 * ShareLinkHelper for a link, and inside that callback composes the text and calls sendIntent,
 * sendIntentWithChooser or sendToPackage, often posting ScreenOpenedEvent afterwards. Image shares
 * first write a bitmap to a fixed file name under the app's files directory and turn it into a
 * content URI through a FileProvider. Those fixed names are the only state kept between calls, so
 * each share overwrites the file behind earlier URIs. StoryBitmapTarget and ReferralBitmapTarget
 * do the same write after Glide loads a remote image, and report the outcome to an optional
 * PaymentCallback. Non-empty remote config strings replace several of the fixed message texts.
 */
package app.share

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider

import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.receivers.NativeShareReceiver
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.QuoteShareModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import app.events.ShareEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent

import callbacks.PaymentCallback
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ShareHelper {
    /**
     * Share text via Intent
     */
    private fun shareTextViaIntent(context: Activity, link: String?, message: String) {
        // The link argument fills sendIntent's packageName slot, so it names the app the chooser
        // is limited to, while message is the shared text. A null or empty link leaves the chooser
        // open to any app that accepts text/plain.
        sendIntent(context, null, "text/plain", null, link, -1, message);
        // Posted once sendIntent returns, whether the chooser opened or the not-installed toast
        // was shown instead.
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    /**
     * Link-only variant: it starts no activity itself, and the caller's deeplink lambda decides
     * what to do with the path. ShowMessageEvent(null) is posted before the request, and
     * ScreenOpenedEvent is posted just before deeplink runs, so listeners see the two events in
     * that order.
     */
    fun shareDeeplink(
        bookId: String?,
        bookImage: String?,
        source: String?,
        medium: String?,
        deeplink: (String) -> Unit
    ) {
        EventBus.getDefault().post(ShowMessageEvent(null))

        // Uses the ShareLinkHelper.shareBook overload that takes a cover image. The lambda body
        // runs only when ShareLinkHelper invokes it with the finished path.
        ShareLinkHelper.shareBook(bookId, bookImage, source, medium) { path ->
            EventBus.getDefault().post(ScreenOpenedEvent())
            deeplink(path)
        }
    }

    /**
     * Chains the first overload into sendToPackage. appLink becomes the target package and text
     * becomes the heading placed before the link. With a null context, nothing is launched when
     * the path comes back.
     */
    fun shareDeeplink(
        context: Context?,
        text: String?,
        appLink: String?,
        bookId: String?,
        bookImage: String?,
        source: String?,
        medium: String?
    ) {
        shareDeeplink(
            bookId,
            bookImage,
            source,
            medium
        ) { sharePath ->
            sendToPackage(context, appLink, text, sharePath)
        }
    }

    fun shareWithFallbackText(
        activity: Activity,
        source: String?,
        medium: String?,
        text: String?,
        appLink: String?
    ) {
        // A null text, source or medium is turned into an empty string, so shareNavigation always
        // receives non-null values. The text is only an input to the link request; the returned
        // path is what gets shared, with appLink as the target package.
        val fallback = text ?: ""
        EventBus.getDefault().post(ShowMessageEvent(null))
        ShareLinkHelper.shareNavigation(fallback, source ?: "", medium ?: "") { path ->
            shareTextViaIntent(
                context = activity,
                link = appLink,
                message = path
            )
        }
    }

    /**
     * Share message of book
     */
    @JvmStatic
    fun shareBook(
        activity: Context,
        bookId: String,
        source: String?,
        medium: String?,
        appLink: String?
    ) {
        // Uses the four-argument ShareLinkHelper.shareBook. Here appLink goes into the link
        // request and is not used as a target package; the share itself goes through shareBookText
        // with no package restriction.
        EventBus.getDefault().post(ShowMessageEvent(null))

        ShareLinkHelper.shareBook(bookId, source, medium, appLink) { path ->
            shareBookText(activity, path)
        }
    }

    private fun shareBookText(context: Context, path: String) {
        // The empty packageName is treated by sendIntent the same way as null: setPackage is
        // skipped and the chooser lists any app that handles text/plain. flags -1 adds no intent
        // flags.
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "",
            contentUri = null,
            text = path,
            flags = -1
        )
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    /**
     * Unlike sendIntent, this wraps no chooser around the intent. With a package set, that app
     * opens directly; a null pkg leaves an implicit intent for the system to resolve.
     */
    private fun sendToPackage(context: Context?, pkg: String?, head: String?, path: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.setPackage(pkg)
        // A space separates heading and link only when a heading exists. For example, head "Read
        // this" and path "p" give "Read this p", while a null or empty head gives just "p".
        val heading = if (head.isNullOrEmpty()) "" else "$head "
        val bodyText = "$heading$path"
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
        try {
            // A null context skips the launch silently. A missing target app raises
            // ActivityNotFoundException, which is shown as a toast instead of ending the app.
            context?.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            CommonLib.showToast("App Not installed")
        }
    }

    /**
     * Copies instead of sending: the callback puts the quote text and link on the clipboard. The
     * try block covers the event post and the link request, and any Exception raised while it runs
     * is dropped.
     */
    @JvmStatic
    fun shareQuote(
        context: Context,
        bookId: String,
        source: String?,
        medium: String?,
        appLink: String?,
        quoteShareModel: QuoteShareModel
    ) {
        try {
            EventBus.getDefault().post(ShowMessageEvent(null))

            ShareLinkHelper.shareQuote(
                bookId,
                source,
                medium,
                appLink,
                quoteShareModel
            ) { path ->
                copyQuoteToClipboard(context, quoteShareModel, path)
            }
        } catch (ex: Exception) {

        }
    }

    private fun copyQuoteToClipboard(
        context: Context,
        quoteModel: QuoteShareModel,
        path: String
    ) {
        // Arguments go in as path, then quote text, and copyToClipboard takes them as link and
        // label. The clip therefore reads: quote text, a blank line, then the link.
        copyToClipboard(context, path, quoteModel.QuoteText)
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    /**
     * Writes the given bitmap to referral_share.jpg, the same file that StoryBitmapTarget and
     * ReferralBitmapTarget write, then requests an invite link for userModel.uid. source later
     * fills the target-package slot in shareReferralText.
     */
    @JvmStatic
    fun shareReferral(
        activity: Context,
        resource: Bitmap,
        source: String?,
        userModel: UserModel,
        rewardCount: Int
    ) {
        // imageUri stays null when writing the image fails, and shareReferralText then falls back to a
        // text-only share.
        var imageUri: Uri? = null
        try {
            val application = RadioLyApplication
            val path = application.instance.filesDir.path + "/referral_share.jpg"
            val imageFile = File(path)
            imageFile.setReadable(true)
            val fos = FileOutputStream(imageFile)
            // Compressed as WEBP at quality 90 into the stream. The stream is closed before the
            // URI is built.
            resource.compress(Bitmap.CompressFormat.WEBP, 90, fos)
            fos.close()
            // getUriForFile needs the authority to match a provider registered for the app, and
            // the file to sit under a path that provider exposes; otherwise it throws
            // IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(
                application.instance,
                "com.prinelix.novel.fileprovider", imageFile
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The file is written before the link request, so the URI already exists when the callback
        // builds the message.
        ShareLinkHelper.shareUserInvite(userModel.uid) { path ->
            shareReferralText(rewardCount, userModel, imageUri, activity, source, path)
        }
    }

    private fun shareReferralText(
        rewardCount: Int,
        user: UserModel,
        imageUri: Uri?,
        context: Context,
        source: String?,
        path: String
    ) {
        val shareHeading = String.format(
            "Check out these %s books %s reading on Readwave",
            rewardCount,
            if (CommonLib.isCurrentUser(user.uid)) "I am" else "${user.fullName} is"
        )

        // trimIndent drops the blank first line and the shared 15-space indent. That leaves the
        // heading on line one and the link on line two.
        val shareText = """
               $shareHeading
               $path """.trimIndent()

        // Image or text is chosen by whether the file write produced a URI. source fills
        // sendIntent's packageName slot, so it limits the chooser when non-empty.
        if (imageUri != null)
            sendIntent(context, null, "image/*", imageUri, source, -1, shareText)
        else
            sendIntent(context, null, "text/plain", null, source, -1, shareText);
    }

    /**
     * Requests an invite link for uid, then shares it together with the bundled prime image.
     * packageName limits the chooser when non-empty.
     */
    fun sharePrimeReferral(
        activity: Activity,
        uid: String?,
        packageName: String?
    ) {
        ShareLinkHelper.shareUserInvite(uid) { path ->
            shareReferralPrime(activity, packageName, path)
        }
    }

    private fun shareReferralPrime(
        context: Activity,
        source: String?,
        link: String
    ) {
        // imageUri is assigned on both paths, which lets the image or text choice below rely on it.
        var imageUri: Uri?
        try {
            // Decodes the bundled prime_share_image and writes it as WEBP to referral_share.webp.
            // This file is separate from the referral_share.jpg written by the other referral
            // paths.
            val application = RadioLyApplication
            val bitmap = BitmapFactory.decodeResource(
                application.instance.resources,
                R.drawable.prime_share_image
            )
            val path = application.instance.filesDir.path + "/referral_share.webp"
            val imageFile = File(path)
            imageFile.setReadable(true)
            val fos = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.WEBP, 90, fos)
            fos.close()
            imageUri = FileProvider.getUriForFile(
                application.instance,
                "com.prinelix.novel.fileprovider", imageFile
            )
        } catch (e: IOException) {
            imageUri = null
            e.printStackTrace()
        }

        // Fixed message, used only when the remote key is empty. Several of its lines start at
        // column 0, so trimIndent removes no indent here. It only drops the blank first line and
        // the whitespace-only last line, which leaves the link as the final line.
        val shareText = ("\n               \u0906\u092a\u0915\u094b \u0926\u093f\u092f\u093e \u0939\u0948 \u092e\u0948\u0902\u0928\u0947 Storywave Prime \u0915\u093e 1 \u092e\u0939\u0940\u0928\u0947 \u0915\u093e \u092b\u094d\u0930\u0940 \u0938\u092c\u094d\u0938\u0915\u094d\u0930\u093f\u092a\u094d\u0936\u0928 \n\u091c\u0939\u093e \u0906\u092a\u0915\u094b \u092e\u093f\u0932\u0947\u0917\u0947\u0902 \n\n\ud83d\udc49 10,000+ \u0913\u0921\u0940\u0913\u092c\u0941\u0915\u094d\u0938 \n\ud83d\udc49 High Quality Audio \u0914\u0930 \n\ud83d\udc49 Unlimited Downloads.\n\n\u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0938\u0941\u0928\u0947 \nStorywave\n\n\u0928\u0940\u091a\u0947 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\n\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\n               "
                + link + "\n               ").trimIndent()
        // The same key is also read by ReferralBitmapTarget and sharePrimeText, so one remote
        // value changes all three prime messages.
        val text = RadioLyApplication.instance.remoteConfig.getString("referral_prime_share_text")
        // Literal backslash-n pairs in the remote text become real newlines, and the link follows
        // on its own line. For a single-line remote value, trimIndent strips the six-space indent,
        // giving that text, a newline, then the link.
        val message =
            if (TextUtils.isEmpty(text)) shareText else """
     ${text.replace("\\n", "\n")}
     $link
     """.trimIndent()
        if (imageUri != null)
            sendIntent(context, null, "image/*", imageUri, source, -1, message)
        else
            sendIntent(context, null, "text/plain", null, source, -1, message);
    }

    /**
     * Opens a WhatsApp chat through its public web link rather than an app package, so any handler
     * that accepts the URL can open it. The phone number comes from remote key whatsapp_no, with a
     * fixed fallback when that value is empty. Any exception, including a missing handler, is only
     * logged.
     */
    @JvmStatic
    fun openWhatsApp(context: Context) {
        try {
            // Reads FirebaseRemoteConfig.getInstance() directly, while other methods here read
            // through RadioLyApplication.instance.remoteConfig.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val number = remoteConfig.getString("whatsapp_no")
            val whatsAppNumber = if (TextUtils.isEmpty(number)) "+00-0000000000" else number
            // The string is the value of Intent.ACTION_VIEW.
            val sendIntent = Intent("android.intent.action.VIEW")
            sendIntent.data = Uri.parse("http://api.whatsapp.com/send?phone=$whatsAppNumber")
            context.startActivity(sendIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * The clipboard write is posted to the UI thread through AppLovinSdkUtils.runOnUiThread, while
     * the confirmation is shown right away. The message can therefore appear before the clip is
     * actually set.
     */
    private fun copyToClipboard(
        context: Context,
        link: String?,
        label: String?
    ) {
        AppLovinSdkUtils.runOnUiThread { setClipboardText(context, link, label) }
        CommonLib.showMessage("Copied to clipboard")
    }

    private fun setClipboardText(context: Context, link: String?, label: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Label first, then a blank line, then the link. For example, label "Be brave" and link
        // "L" give "Be brave\n\nL". A null label or link appears as the text "null". The clip's
        // own description is the fixed "Copied Text".
        val clipboardText = "$label\n\n$link"
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", clipboardText))
    }

    /**
     * Central sender for most shares here. EXTRA_STREAM is added only when a URI is present, and
     * EXTRA_TEXT is always set, even to null. The intent is always wrapped in a chooser titled
     * "share", so the user picks the receiving app even when a package is set.
     */
    @JvmStatic
    fun sendIntent(
        context: Context,
        authority: String?,
        type: String?,
        contentUri: Uri?,
        packageName: String?,
        flags: Int,
        text: String?,
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        if (contentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        // TextUtils.isEmpty treats null and "" alike, so both leave the intent open to any
        // matching app.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName)
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // -1 means add no flags; any other value is added unchanged.
        if (flags != -1) {
            intent.addFlags(flags);
        }

        try {
            // Only ActivityNotFoundException is caught, and it is shown as a short toast built on
            // the application context, so the toast does not depend on the context passed in.
            context.startActivity(Intent.createChooser(intent, "share"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                RadioLyApplication.instance,
                "This app have not been installed on your phone yet.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Takes what the ImageView currently displays, puts the share banner above it, and sends the
     * result with remote or fixed text. The read-grant flag lets the receiving app open the
     * content URI.
     */
    @JvmStatic
    fun shareStoryImage(
        packageName: String?,
        activity: Activity,
        imageView: ImageView,
        storyModel: StoryModel,
    ) {
        // The drawing cache is enabled before drawingCache is read, so the view has a rendered
        // bitmap to hand over.
        imageView.isDrawingCacheEnabled = true
        val bm = Bitmap.createBitmap(imageView.drawingCache)
        val bmUri = createShareBanner(bm)

        // share_to_whatsapp_text from remote config; the fixed text below is used only when this
        // value is empty.
        var text =
            FirebaseRemoteConfig.getInstance().getString("share_to_whatsapp_text")
        if (TextUtils.isEmpty(text)) {
            text =
                "\u0924\u0930\u094b\u0924\u093e\u091c\u093c\u093e \u0915\u0939\u093e\u0928\u093f\u092f\u093e, \u0936\u093e\u092f\u0930\u0940 \u0915\u0947 \u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u0911\u0921\u093f\u092f\u094b \u092a\u093e\u090f\u0902 \u0924\u0941\u0930\u0902\u0924 \u092f\u0939\u093e\u0901 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947 \u0914\u0930 Storywave App \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 :"
        }

        // The message is: title, three spaces, the text, one space, then the link. packageName
        // limits the chooser when non-empty.
        ShareLinkHelper.shareStoryOnWhatsapp(storyModel) { path ->
            sendIntent(
                context = activity,
                authority = null,
                type = "image/*",
                packageName = packageName,
                contentUri = bmUri,
                text = "${storyModel.title}   $text $path",
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * This overload takes an Activity and extra image and package arguments, and sends the book
     * link to the given package.
     */
    fun shareBook(
        activity: Activity,
        bookId: String?,
        bookImage: String?,
        source: String?,
        medium: String?,
        appLink: String?
    ) {
        // Follows the same ShowMessageEvent, link request, then ScreenOpenedEvent sequence as
        // shareDeeplink. The path goes straight to sendTextToPackage with appLink as the target
        // package.
        EventBus.getDefault().post(ShowMessageEvent(null))

        ShareLinkHelper.shareBook(bookId, bookImage, source, medium) { path ->
            sendTextToPackage(
                activity = activity,
                packageName = appLink,
                message = path
            )
        }
    }

    /**
     * The chooser is limited to packageName when it is non-empty. ScreenOpenedEvent follows
     * whatever the outcome.
     */
    private fun sendTextToPackage(activity: Activity, packageName: String?, message: String) {
        sendIntent(activity, null, "text/plain", null, packageName, -1, message);
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    /**
     * Writes the quote bitmap to quote_share.jpg, the same file shareQuoteWithImage writes, then
     * requests the quote link. The image and message are sent through shareQuoteToInstagram.
     */
    fun shareQuoteImage(
        activity: Context,
        resource: Bitmap,
        bookId: String,
        source: String?,
        medium: String?,
        appLink: String?,
        quoteShareModel: QuoteShareModel
    ) {
        // A failed write leaves imageUri null, and the Instagram path then shares text only.
        var imageUri: Uri? = null

        try {
            val application = RadioLyApplication
            val path = application.instance.filesDir.path + "/quote_share.jpg"
            val imageFile = File(path)
            imageFile.setReadable(true)
            val fos = FileOutputStream(imageFile)
            resource.compress(Bitmap.CompressFormat.WEBP, 90, fos)
            fos.close()
            imageUri = FileProvider.getUriForFile(
                application.instance,
                "com.prinelix.novel.fileprovider", imageFile
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Everything from the event post through the link request sits in the try. An Exception
        // raised there is dropped, including one from the callback if it runs during the call.
        try {
            EventBus.getDefault().post(ShowMessageEvent(null))

            ShareLinkHelper.shareQuote(
                bookId,
                source,
                medium,
                appLink,
                quoteShareModel
            ) { path ->
                shareQuoteToInstagram(quoteShareModel, imageUri, activity, path)
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Same file write and link request as shareQuoteImage, but the result goes to shareQuoteToApp.
     * There, text acts as the target package, and an empty value routes through the reporting
     * chooser.
     */
    @JvmStatic
    fun shareQuoteWithImage(
        activity: Context,
        resource: Bitmap,
        bookId: String,
        source: String?,
        medium: String?,
        appLink: String?,
        quoteShareModel: QuoteShareModel,
        text: String?
    ) {
        var imageUri: Uri? = null

        try {
            val application = RadioLyApplication
            val path = application.instance.filesDir.path + "/quote_share.jpg"
            val imageFile = File(path)
            imageFile.setReadable(true)
            val fos = FileOutputStream(imageFile)
            resource.compress(Bitmap.CompressFormat.WEBP, 90, fos)
            fos.close()
            imageUri = FileProvider.getUriForFile(
                application.instance,
                "com.prinelix.novel.fileprovider", imageFile
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            EventBus.getDefault().post(ShowMessageEvent(null))

            ShareLinkHelper.shareQuote(
                bookId,
                source,
                medium,
                appLink,
                quoteShareModel
            ) { path ->
                shareQuoteToApp(quoteShareModel, imageUri, activity, text, path)
            }
        } catch (ex: Exception) {

        }
    }

    private fun shareQuoteToApp(
        model: QuoteShareModel,
        imageUri: Uri?,
        context: Context,
        text: String?,
        path: String
    ) {

        // The message is: link, a blank line, a fixed sentence with hashtags, a blank line, then
        // "Ch" with the chapter number and title. For example, NaturalSequenceNumber 12 and
        // ChapterTitle "Rain" end it with "Ch12 - Rain".
        val msg = path +
            "\n\nThis quote is from a novel I’m reading. Highly recommend it, Join me! #readwave #quotes \n\nCh" +
            model.NaturalSequenceNumber + " - " + model.ChapterTitle

        if (imageUri != null)
            // text fills the packageName slot. sendIntentWithChooser uses it both to limit the
            // intent and to choose between the plain chooser and the reporting chooser.
            sendIntentWithChooser(context, null, "image/*", imageUri, text, -1, msg)
        else
            sendIntentWithChooser(context, null, "text/plain", null, text, -1, msg)

        // ShareEvent carries the package string; a null text becomes the string "null" through
        // toString.
        EventBus.getDefault().post(ShareEvent(text.toString()))
        EventBus.getDefault().post(ScreenOpenedEvent())

    }

    /**
     * Builds the same intent as sendIntent and differs only in how it launches it. An empty
     * package name goes through startChooser so the picked app is reported; any other value, null
     * included, uses the plain chooser.
     */
    @JvmStatic
    fun sendIntentWithChooser(
        activity: Context,
        authority: String?,
        type: String?,
        contentUri: Uri?,
        packageName: String?,
        flags: Int,
        text: String?
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        if (contentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName)
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)

        if (flags != -1) {
            intent.addFlags(flags);
        }

        try {
            // An empty package name goes through the chooser that reports the picked app
            if (packageName.equals("")) {
                // null is not equal to "", so a null packageName skips this branch even though it
                // adds no setPackage either.
                startChooser(intent, activity)
            } else {
                activity.startActivity(Intent.createChooser(intent, "share"));
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                RadioLyApplication.instance,
                "This app have not been installed on your phone yet.",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Attaches an IntentSender to the chooser, so after the user picks a target the chooser fires
     * a broadcast aimed at NativeShareReceiver. The PendingIntent comes from CommonLib with
     * request code 1001 and FLAG_UPDATE_CURRENT.
     */
    private fun startChooser(intent: Intent, context: Context) {
        val broadcastIntent = Intent(context, NativeShareReceiver::class.java)
        val pendingIntent = CommonLib.createBroadcastPendingIntent(
            context,
            1001,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val receiver: IntentSender = pendingIntent.intentSender
        context.startActivity(Intent.createChooser(intent, "share", receiver))

    }

    private fun shareQuoteToInstagram(
        model: QuoteShareModel,
        imageUri: Uri?,
        context: Context,
        path: String
    ) {

        // Same message as shareQuoteToApp, but the package is fixed, and ShareEvent reports that
        // package instead of a caller-supplied one.
        val msg = path +
            "\n\nThis quote is from a novel I’m reading. Highly recommend it, Join me! #readwave #quotes \n\nCh" +
            model.NaturalSequenceNumber + " - " + model.ChapterTitle

        if (imageUri != null)
            sendIntent(context, null, "image/*", imageUri, "com.instagram.android", 1, msg)
        else
            sendIntent(context, null, "text/plain", imageUri, "com.instagram.android", 1, msg)

        EventBus.getDefault().post(ShareEvent("com.instagram.android"))
        EventBus.getDefault().post(ScreenOpenedEvent())
    }


    fun shareStoryOrBook(
        packageName: String?,
        activity: Activity,
        image: ImageView?,
        story: StoryModel?,
        book: BookModel?,
        text: String?
    ) {
        var contentUri: Uri? = null

        if (image != null) {
            var bm: Bitmap? = null
            // Only a BitmapDrawable exposes its bitmap directly. Any other drawable leaves bm
            // null, and no banner file is written.
            if (image.drawable is BitmapDrawable) {
                val bitmapDrawable = image.drawable as BitmapDrawable
                bm = bitmapDrawable.bitmap
            }

            if (bm != null) {
                contentUri = createShareBanner(bm)
            }

        }

        if (story != null) {
            // entityType "show" selects the show link builder. Any other value, including null,
            // builds a story link.
            if (story.entityType == "show") {
                ShareLinkHelper.shareShow(story) { path ->
                    val message = """
           ${story.title}
           I'm loving this story. You should listen to it. And it's completely FREE! 
           $path
           """.trimIndent()
                    if (image != null) {
                        sendIntent(
                            context = activity,
                            authority = null,
                            type = "image/*",
                            packageName = null,
                            contentUri = contentUri,
                            text = message,
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } else {
                        sendIntent(
                            context = activity,
                            authority = null,
                            type = "text/plain",
                            packageName = null,
                            contentUri = null,
                            text = message,
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
            } else {

                ShareLinkHelper.shareStoryOnWhatsapp(story) { path ->
                    val message = """
           ${story.title}
           I'm loving this story. You should listen to it. And it's completely FREE! 
           $path
           """.trimIndent()
                    if (image != null) {
                        sendIntent(
                            context = activity,
                            authority = null,
                            type = "image/*",
                            packageName = null,
                            contentUri = contentUri,
                            text = message,
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } else {
                        sendIntent(
                            context = activity,
                            authority = null,
                            type = "text/plain",
                            packageName = null,
                            contentUri = null,
                            text = message,
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
            }
        } else if (book != null) {
            // text becomes the link's moduleName and the campaign name is empty. The message uses
            // bookTitle in place of a story title.
            ShareLinkHelper.shareBook(
                bookId = book.bookId,
                coverImageUrl = book.imageUrl,
                moduleName = text,
                campaignName = ""
            ) { path ->
                val message = """
           ${book.bookTitle}
           I'm loving this story. You should listen to it. And it's completely FREE! 
           $path
           """.trimIndent()
                if (image != null) {
                    sendIntent(
                        context = activity,
                        authority = null,
                        type = "image/*",
                        packageName = null,
                        contentUri = contentUri,
                        text = message,
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } else {
                    sendIntent(
                        context = activity,
                        authority = null,
                        type = "text/plain",
                        packageName = null,
                        contentUri = null,
                        text = message,
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }
    }

    fun shareAppInvite(activity: Activity, story: StoryModel?, bookModel: BookModel) {

        // With no story, the book link is built with module af_app_invites and an empty campaign.
        // Shows and other stories use their own link builders. Each branch sends only the bare
        // link as text/plain to the fixed package.
        if (story == null) {
            ShareLinkHelper.shareBook(
                bookId = bookModel.bookId,
                coverImageUrl = bookModel.imageUrl,
                moduleName = "af_app_invites",
                campaignName = "",
            ) { path ->
                shareTextToInstagram(context = activity, message = path)
            }
        } else if (story.entityType == "show") {
            ShareLinkHelper.shareShow(story) { path ->
                shareLinkToInstagram(context = activity, link = path)
            }
        } else {
            // Non-show stories build a story link here, as shareStoryOrBook does.
            ShareLinkHelper.shareStoryOnWhatsapp(story) { path ->
                shareInstagramText(context = activity, message = path)
            }
        }
    }

    /**
     * Share text and deeplink to Instagram
     */
    private fun shareTextToInstagram(context: Activity, message: String) {
        // Produces the same intent as shareLinkToInstagram and shareInstagramText; the three
        // differ only in which branch of shareAppInvite calls them.
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.instagram.android",
            contentUri = null,
            text = message,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Share text and link to Instagram
     */
    private fun shareLinkToInstagram(context: Activity, link: String) {
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.instagram.android",
            contentUri = null,
            text = link,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Share text to Instagram
     */
    private fun shareInstagramText(context: Activity, message: String) {
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.instagram.android",
            contentUri = null,
            text = message,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Mirrors shareAppInvite branch for branch, with com.facebook.orca as the target package.
     */
    fun shareAppInviteMessenger(activity: Activity, story: StoryModel?, bookModel: BookModel) {

        if (story == null) {
            ShareLinkHelper.shareBook(
                bookId = bookModel.bookId,
                coverImageUrl = bookModel.imageUrl,
                moduleName = "af_app_invites",
                campaignName = "",
            ) { path ->
                shareTextToMessenger(context = activity, message = path)
            }
        } else if (story.entityType == "show") {
            ShareLinkHelper.shareShow(story) { path ->
                shareLinkToMessenger(context = activity, link = path)
            }
        } else {
            ShareLinkHelper.shareStoryOnWhatsapp(story) { path ->
                shareMessengerText(context = activity, message = path)
            }
        }
    }

    /**
     * Share text and deeplink to Messenger
     */
    private fun shareTextToMessenger(context: Activity, message: String) {
        // Produces the same intent as shareLinkToMessenger and shareMessengerText below.
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.facebook.orca",
            contentUri = null,
            text = message,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Share text and link to Messenger
     */
    private fun shareLinkToMessenger(context: Activity, link: String) {
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.facebook.orca",
            contentUri = null,
            text = link,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Share text to Messenger
     */
    private fun shareMessengerText(context: Activity, message: String) {
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = "com.facebook.orca",
            contentUri = null,
            text = message,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * Share story or book to other apps
     */
    fun shareStoryToOthers(
        packageName: String?,
        activity: Activity,
        story: StoryModel?,
        book: BookModel?,
        source: String?,
        text: String?,
        paymentCallback: PaymentCallback?
    ) {

        var message = ""
        // With a story, a non-null text is treated as an image URL. The image path returns early
        // and skips the text-only shares below.
        if (text != null && story != null) {
            // Glide loads the image at text and hands the bitmap to StoryBitmapTarget. That target
            // writes the file, reports to paymentCallback, then requests the link and shares. The
            // AUTOMATIC disk cache strategy lets Glide decide what to cache for this source.
            Glide.with(activity).asBitmap().load(text)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(StoryBitmapTarget(paymentCallback, story, activity, packageName))
            return
        }
        // Text-only story share, reached when text is null. packageName limits the chooser when
        // non-empty.
        if (story != null) {
            if (story.entityType == "show") {
                ShareLinkHelper.shareShow(story) { path ->
                    message = """
                        ${story.title}
                        I'm loving this story. You should listen to it. And it's completely FREE! 
                        $path
                        """.trimIndent()
                    sendIntent(
                        context = activity,
                        authority = null,
                        type = "text/plain",
                        packageName = packageName,
                        contentUri = null,
                        text = message,
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            } else {
                ShareLinkHelper.shareStoryOnWhatsapp(story) { path ->
                    message = """
                        ${story.title}
                        I'm loving this story. You should listen to it. And it's completely FREE! 
                        $path
                        """.trimIndent()
                    sendIntent(
                        context = activity,
                        authority = null,
                        type = "text/plain",
                        packageName = packageName,
                        contentUri = null,
                        text = message,
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            // Returning here keeps a story share from also falling through into the book share
            // below.
            return
        }
        // Reached with a null story. book may also be null; then null id and image are passed, and
        // the message starts with the text "null".
        ShareLinkHelper.shareBook(
            bookId = book?.bookId,
            coverImageUrl = book?.imageUrl,
            moduleName = source,
            campaignName = ""
        ) { path ->
            message = """
                    ${book?.bookTitle}
                    I'm loving this book.
                    $path
                    """.trimIndent()
            sendIntent(
                context = activity,
                authority = null,
                type = "text/plain",
                packageName = packageName,
                contentUri = null,
                text = message,
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Glide target used by shareStoryToOthers. When the bitmap is ready it is written to
     * referral_share.jpg, and the result goes to paymentCallback before the link is requested. The
     * share then proceeds either way, with imageUri possibly null. storyModel must be non-null by
     * the time the resource arrives.
     */
    class StoryBitmapTarget(
        private val paymentCallback: PaymentCallback?,
        private val storyModel: StoryModel?,
        private val context: Activity,
        private val packageName: String?
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            var imageUri: Uri? = null
            try {
                val application = RadioLyApplication
                val path = application.instance.filesDir.path + "/referral_share.jpg"
                val imageFile = File(path)
                imageFile.setReadable(true)
                val fos = FileOutputStream(imageFile)
                resource.compress(Bitmap.CompressFormat.WEBP, 90, fos)
                fos.close()
                imageUri = FileProvider.getUriForFile(
                    application.instance,
                    "com.prinelix.novel.fileprovider", imageFile
                )
                // onSuccess fires only once the URI exists. An IOException at any earlier step
                // calls onFailure instead.
                paymentCallback?.onSuccess()
            } catch (e: IOException) {
                paymentCallback?.onFailure()
                e.printStackTrace()
            }
            if (storyModel!!.entityType == "show") {
                ShareLinkHelper.shareShow(storyModel) { path ->
                    shareShowImage(storyModel, context, imageUri, packageName, path)
                }
            } else {
                ShareLinkHelper.shareStoryOnWhatsapp(storyModel) { path ->
                    shareStoryBitmap(storyModel, context, imageUri, packageName, path)
                }
            }
        }

        /**
         * The bitmap is written out and no reference is kept, so there is nothing to release when
         * Glide clears the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        /**
         * Same message and intent as shareStoryBitmap; the two differ only in which link builder
         * supplied path.
         */
        private fun shareShowImage(
            story: StoryModel,
            context: Activity,
            imageUri: Uri?,
            packageName: String?,
            path: String
        ) {
            val text = """
                    ${story.title}
                    I'm loving this story. You should listen to it. And it's completely FREE! 
                    $path
                    """.trimIndent()
            sendIntent(
                context,
                null,
                "image/*",
                imageUri,
                packageName,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                text
            )
        }

        private fun shareStoryBitmap(
            story: StoryModel,
            context: Activity,
            imageUri: Uri?,
            packageName: String?,
            path: String
        ) {
            val text = """
                    ${story.title}
                    I'm loving this story. You should listen to it. And it's completely FREE! 
                    $path
                    """.trimIndent()
            sendIntent(
                context,
                null,
                "image/*",
                imageUri,
                packageName,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                text
            )
        }

    }

    /**
     * Glide target used by shareWithBanner, where text is the invite link. It writes the loaded
     * banner to referral_share.jpg and reports to paymentCallback. It then sends the same prime
     * message as shareReferralPrime, falling back to text/plain when no URI was made.
     */
    class ReferralBitmapTarget(
        private val paymentCallback: PaymentCallback?,
        private val text: String,
        private val context: Activity,
        private val packageName: String?
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            var imageUri: Uri? = null
            try {
                val application = RadioLyApplication
                val path = application.instance.filesDir.path + "/referral_share.jpg"
                val imageFile = File(path)
                imageFile.setReadable(true)
                val fos = FileOutputStream(imageFile)
                resource.compress(Bitmap.CompressFormat.WEBP, 90, fos)
                fos.close()
                imageUri = FileProvider.getUriForFile(
                    application.instance,
                    "com.prinelix.novel.fileprovider", imageFile
                )
                paymentCallback?.onSuccess()
            } catch (e: IOException) {
                paymentCallback?.onFailure()
                e.printStackTrace()
            }

            // Fixed message with a 20-space prefix. As in shareReferralPrime, lines that start at
            // column 0 keep trimIndent from removing any indent.
            val shareText = ("\n                    \u0906\u092a\u0915\u094b \u0926\u093f\u092f\u093e \u0939\u0948 \u092e\u0948\u0902\u0928\u0947 Storywave Prime \u0915\u093e 1 \u092e\u0939\u0940\u0928\u0947 \u0915\u093e \u092b\u094d\u0930\u0940 \u0938\u092c\u094d\u0938\u0915\u094d\u0930\u093f\u092a\u094d\u0936\u0928 \n\u091c\u0939\u093e \u0906\u092a\u0915\u094b \u092e\u093f\u0932\u0947\u0917\u0947\u0902 \n\n\ud83d\udc49 10,000+ \u0913\u0921\u0940\u0913\u092c\u0941\u0915\u094d\u0938 \n\ud83d\udc49 High Quality Audio \u0914\u0930 \n\ud83d\udc49 Unlimited Downloads.\n\n\u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0938\u0941\u0928\u0947 \nStorywave\n\n\u0928\u0940\u091a\u0947 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\n\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\n                    "
                    + text + "\n                    ").trimIndent()
            // Non-empty remote text replaces the fixed message; backslash-n pairs become newlines
            // and the link goes on the last line.
            val remoteText = RadioLyApplication.instance.remoteConfig.getString("referral_prime_share_text")
            val message =
                if (TextUtils.isEmpty(remoteText)) shareText else """
     ${remoteText.replace("\\n", "\n")}
     $text
     """.trimIndent()
            if (imageUri != null)
                sendIntent(
                    context,
                    null,
                    "image/*",
                    imageUri,
                    packageName,
                    -1,
                    message
                )
            else
                sendIntent(
                    context,
                    null,
                    "text/plain",
                    null,
                    packageName,
                    -1,
                    message
                )
        }

        override fun onLoadCleared(placeholder: Drawable?) {}


    }

    /**
     * Shares a chart (a topic's list of books): the link names the sharer as referee and carries
     * the chart's picture. The entity type is not part of the link. An empty packageName leaves the
     * chooser unrestricted.
     */
    fun shareTopic(
        activity: Context,
        uid: String?,
        topicId: String?,
        chartImageUrl: String?,
        entityType: String?,
        packageName: String?
    ) {
        // A null topicId or chartImageUrl becomes an empty string before the link request. Only
        // the link is shared, then ScreenOpenedEvent is posted.
        ShareLinkHelper.shareTopic(topicId ?: "", uid, chartImageUrl ?: "") { path ->
            sendIntent(activity, null, "text/plain", null, packageName, -1, path)
            EventBus.getDefault().post(ScreenOpenedEvent())
        }
    }

    /**
     * Share message of Radio channel(referral)
     */
    fun shareRadioChannel(
        activity: Activity,
        uid: String?,
        packageName: String?
    ) {
        // Shares the invite link under a fixed heading line. No ShowMessageEvent or
        // ScreenOpenedEvent is posted on this path.
        ShareLinkHelper.shareUserInvite(uid) { path ->
            shareRadioChannelText(
                activity = activity,
                packageName = packageName,
                message = path
            )
        }
    }

    private fun shareRadioChannelText(activity: Activity, packageName: String?, message: String) {
        // trimIndent removes the smallest shared indent. The heading line starts with one space
        // and the link line with two, so one space goes from each, leaving the link indented by
        // one space with a trailing space.
        val text = (" Storywave App \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u0947\u0930\u093e \u0930\u0947\u0921\u093f\u092f\u094b \u091a\u0948\u0928\u0932 \u0915\u094b \u092a\u094d\u0932\u0940\u091c \u0938\u092c\u094d\u0938\u0915\u094d\u0930\u093e\u0907\u092c  \u0915\u0940 \u091c\u093f\u090f!!\n  "
                + message + " ").trimIndent()
        sendIntent(
            context = activity,
            authority = null,
            type = "text/plain",
            packageName = packageName,
            contentUri = null,
            text = text,
            flags = -1
        )
    }

    /**
     * packageName is passed to ShareLinkHelper.shareChapter along with the chapter data. The share
     * itself goes through shareQuoteText with an empty package, so the chooser is not limited.
     */
    fun shareProgram(
        activity: Context,
        packageName: String?,
        episodeType: String?,
        bookId: String?,
        naturalSequenceNumbers: String?,
        chapterId: String?,
        chapterTitle: String?,
        bookImage: String?,
        chapterImage: String?,
        promoText: String?
    ) {
        try {
            ShareLinkHelper.shareChapter(
                activity,
                packageName,
                bookId,
                naturalSequenceNumbers,
                episodeType,
                chapterId,
                chapterTitle,
                bookImage,
                chapterImage,
                promoText
            ) { path ->
                shareQuoteText(
                    context = activity,
                    message = path
                )
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Sends message as plain text through a chooser with no package limit, then posts
     * ScreenOpenedEvent.
     */
    private fun shareQuoteText(context: Context, message: String) {
        sendIntent(
            context,
            null,
            "text/plain",
            null,
            "",
            -1,
            message
        );
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    /**
     * Text-only counterpart of sharePrimeReferral: same invite link, same remote override key, no
     * image.
     */
    fun sharePrimeOffer(
        activity: Activity,
        uid: String?,
        packageName: String?
    ) {
        ShareLinkHelper.shareUserInvite(uid) { path ->
            sharePrimeText(
                context = activity,
                packageName = packageName,
                message = path
            )
        }
    }

    private fun sharePrimeText(context: Activity, packageName: String?, message: String) {
        val body = (" \u0906\u092a\u0915\u094b \u0926\u093f\u092f\u093e \u0939\u0948 \u092e\u0948\u0902\u0928\u0947 Storywave Prime \u0915\u093e 1 \u092e\u0939\u0940\u0928\u0947 \u0915\u093e \u092b\u094d\u0930\u0940 \u0938\u092c\u094d\u0938\u0915\u094d\u0930\u093f\u092a\u094d\u0936\u0928 \n\u091c\u0939\u093e \u0906\u092a\u0915\u094b \u092e\u093f\u0932\u0947\u0917\u0947\u0902 \n\n\ud83d\udc49 10,000+ \u0913\u0921\u0940\u0913\u092c\u0941\u0915\u094d\u0938 \n\ud83d\udc49 High Quality Audio \u0914\u0930 \n\ud83d\udc49 Unlimited Downloads.\n\n\u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0938\u0941\u0928\u0947 \nStorywave\n\n\u0928\u0940\u091a\u0947 \u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\n\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 "
                + message + " ").trimIndent()
        val text = RadioLyApplication.instance.remoteConfig.getString("referral_prime_share_text")

        // Non-empty remote text is used with backslash-n pairs made into newlines. For a
        // single-line value, trimIndent strips the two leading spaces, leaving the text, a space
        // and the link.
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = packageName,
            contentUri = null,
            text = if (TextUtils.isEmpty(text)) body else """  ${text.replace("\\n", "\n")} $message  """.trimIndent(),
            flags = -1
        )
    }

    /**
     * The invite link is requested first, and only then does the banner start loading. The link is
     * therefore fixed into the ReferralBitmapTarget message before any image exists.
     */
    fun shareWithBanner(
        activity: Activity,
        uid: String?,
        packageName: String?,
        bannerImageUrl: String?,
        paymentCallback: PaymentCallback?
    ) {
        ShareLinkHelper.shareUserInvite(uid) { path ->
            loadBannerAndShare(
                context = activity,
                bannerImage = bannerImageUrl,
                paymentCallback = paymentCallback,
                packageName = packageName,
                message = path
            )
        }
    }

    private fun loadBannerAndShare(
        context: Activity,
        bannerImage: String?,
        paymentCallback: PaymentCallback?,
        packageName: String?,
        message: String
    ) {
        // Nothing is shared until Glide delivers the bitmap. A failed load calls neither
        // paymentCallback method, because the target overrides only onResourceReady and
        // onLoadCleared.
        Glide.with(context).asBitmap().load(bannerImage)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(
                ReferralBitmapTarget(
                    paymentCallback = paymentCallback,
                    text = message,
                    context = context,
                    packageName = packageName
                )
            )
    }

    fun shareComment(
        packageName: String?,
        activity: Activity,
        showId: String,
        commentModel: CommentModel,
        text: String?
    ) {
        // The link comes from shareAppLink(text). The message is "Check out my review..." followed
        // directly by the comment text, then the link on the next line.
        ShareLinkHelper.shareAppLink(text) { path ->
            shareCommentReview(
                commentData = commentModel,
                context = activity,
                message = path
            )
        }
    }

    private fun shareCommentReview(
        commentData: CommentModel,
        context: Activity,
        message: String
    ) {
        val text = """
               Check out my review...${commentData.comment}
               $message
               """.trimIndent()
        sendIntent(
            context = context,
            authority = null,
            type = "text/plain",
            packageName = null,
            contentUri = null,
            text = text,
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }


    /**
     * Shares the picture of a user's library (as BitmapLoadTask draws it) under the share banner,
     * with a link that opens the user. A null or empty packageName leaves the chooser unrestricted.
     */
    @JvmStatic
    fun shareLibraryImage(context: Context, bitmap: Bitmap, packageName: String?, userModel: UserModel?, bookCount: Int) {
        // The banner is built before the link request. For example, bookCount 5 and link L give
        // "My library: 5 books\nL"; packageName limits the chooser when non-empty.
        val uri = createShareBanner(bitmap)
        // Only the uid goes into shareNavigation; source and medium are null.
        ShareLinkHelper.shareNavigation(userModel?.uid, null, null) { path ->
            sendIntent(context, null, "image/*", uri, packageName, Intent.FLAG_GRANT_READ_URI_PERMISSION,
                "My library: $bookCount books\n$path")
            EventBus.getDefault().post(ScreenOpenedEvent())
        }
    }

    /**
     * Returns a content URI for a 640 by 786 PNG: the bundled share_banner scaled to 640 by 146 on
     * top, and the given bitmap scaled to 640 by 640 below. Both scalings ignore aspect ratio and
     * use no filtering. bitmap must be non-null. The result is null when writing fails with
     * IOException.
     */
    fun createShareBanner(bitmap: Bitmap?): Uri? {
        try {
            val application = RadioLyApplication
            val bannerBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(
                    application.instance.resources,
                    R.drawable.share_banner
                ),
                640,
                146,
                false
            )
            val imageBitmap = Bitmap.createScaledBitmap(
                bitmap!!,
                640,
                640,
                false
            )
            // 146 px banner on top of the 640 px image
            val resultBitmap =
                Bitmap.createBitmap(bannerBitmap.width, 786, imageBitmap.config as Bitmap.Config)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bannerBitmap, 0f, 0f, null)
            // Drawn at y 146, the image ends at 146 + 640 = 786, exactly the bitmap's height.
            canvas.drawBitmap(imageBitmap, 0f, 146f, null)

            // A single fixed file name, so each call replaces the image behind any URI an earlier
            // call returned.
            val path = application.instance.filesDir.path + "/lastWhatsAppShare.png"
            val imageFile = File(path)
            imageFile.setReadable(true)
            val fos = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value 100 has no effect here.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

            fos.close()
            // Same authority as the other image shares. Each caller in this object sends the URI
            // with FLAG_GRANT_READ_URI_PERMISSION so the receiving app can read it.
            return FileProvider.getUriForFile(
                application.instance,
                "com.prinelix.novel.fileprovider", imageFile
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

}
