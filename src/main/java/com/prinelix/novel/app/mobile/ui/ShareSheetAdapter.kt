/*
 * Shows one row per share-option label with an icon, and sends a tap on a row to the sharing path
 * for that label. Each path picks what to share from the story, gift story and book given at
 * construction, then hands off to ShareHelper or ShareLinkHelper. The callbacks of ShareLinkHelper
 * receive link text, which is either shown in a Facebook ShareDialog or copied to the clipboard.
 * Most paths then call onShareCompleted so the host can react. Several paths cast the context to
 * Activity, so the adapter must be built with an Activity context.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel
import app.databinding.ShareSheetItemBinding
import app.share.ShareHelper
import app.share.ShareLinkHelper

/**
 * Adapter for displaying the share options of the share sheet and handling a click on each of them.
 */
class ShareSheetAdapter(
    private val context: Context,
    private val mapOfApps: ArrayList<String>,
    private val story: StoryModel?,
    private val giftStory: StoryModel?,
    private val book: BookModel?,
    private val shareSheetActionListener: ShareSheetActionListener
) : RecyclerView.Adapter<ShareSheetAdapter.ShareItemViewHolder>() {


    /**
     * Host callback, run after a share option has been handed off. On the link-based paths it runs
     * inside the link callback rather than right after the tap.
     */
    interface ShareSheetActionListener {
        fun onShareCompleted()
    }

    inner class ShareItemViewHolder(val binding: ShareSheetItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One row per entry in mapOfApps, so three labels give three rows, and a duplicate label gives
     * a duplicate row.
     */
    override fun getItemCount(): Int {
        return mapOfApps.size
    }

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        bindShareItem(holder, position)
    }

    /**
     * Reads the label through holder.adapterPosition rather than the position argument. The click
     * listener captures that label, so a tap dispatches the label that was bound.
     */
    private fun bindShareItem(holder: ShareItemViewHolder, position: Int) {
        val appName = mapOfApps[holder.adapterPosition]
        holder.binding.apply {
            labelText.text = appName
            // A label with no icon case gets a null drawable, which leaves the image empty.
            iconImage.setImageDrawable(getShareIcon(context, appName))
        }
        holder.itemView.setOnClickListener {
            onShareOptionClicked(appName, it)
        }
    }

    /**
     * Dispatches on the exact, case-sensitive label, so a label with no branch here does nothing
     * when tapped.
     */
    private fun onShareOptionClicked(shareOption:String, view:View){
        when (shareOption) {
            "Facebook" -> shareFacebook(story, book)
            "Messenger" -> shareToMessenger(story, book)
            "WhatsApp" -> shareToWhatsApp(story, book, "af_app_invites")
            "Instagram" -> shareToInstagram(story, book)
            "More" -> shareMore()
            "Copy Link" -> {copyLink()}
        }
    }

    /**
     * With no story, book must be non-null or the !! throws, and its link is passed to
     * shareBookLink. With a story, the gift story takes priority; its link callback still uses the
     * outer story's title through shareStoryLink. Without a gift story, shareShow builds the link
     * for the story itself.
     */
    fun shareFacebook(story: StoryModel?, book: BookModel?) {
        if (story == null) {
            ShareLinkHelper.shareBook(
                book!!.bookId,
                book.imageUrl,
                "af_app_invites",
                ""
            ) { text -> shareBookLink(book, this, text) }

        } else {
            giftStory?.let {
                ShareLinkHelper.shareStoryOnWhatsapp(it) { text -> shareStoryLink(story, this, text) }
            } ?: run {
                ShareLinkHelper.shareShow(story) { text -> shareStoryLinkFallback(story, this, text) }
            }
        }
    }

    /**
     * s is passed through as the module name, and the tap handler sends af_app_invites. With no
     * story, book and its bookId must be non-null. With a story, the gift story is shared when
     * present, but the gift URL always comes from the outer story. Unlike the other options, this
     * path does not call onShareCompleted.
     */
    fun shareToWhatsApp(story: StoryModel?, book: BookModel?, s: String?) {
        if (story == null) {
            ShareHelper.shareBook(
                activity = context,
                bookId = book?.bookId!!,
                book?.imageUrl,
                s,
                ""
            )
        } else {
            giftStory?.let {
                ShareHelper.shareStoryToOthers(
                    "com.whatsapp",
                    context as Activity,
                    it,
                    book,
                    s,
                    story.giftUrl,
                    null
                )
            } ?: run {
                ShareHelper.shareStoryToOthers(
                    "com.whatsapp",
                    context as Activity,
                    story,
                    book,
                    s,
                    story!!.giftUrl,
                    null
                )
            }
        }
    }

    /**
     * story is not read. The gift story or null is shared, and book must be non-null or the !!
     * throws before the helper is reached. The listener is told as soon as the helper returns.
     */
    fun shareToMessenger(story: StoryModel?, book: BookModel?) {
        giftStory?.let {
            ShareHelper.shareAppInviteMessenger(context as Activity, it, book!!)
        } ?: run {
            ShareHelper.shareAppInviteMessenger(context as Activity, null, book!!)
        }

        shareSheetActionListener.onShareCompleted()
    }

    /**
     * Picks what to share in priority order: gift story first, then book (whose bookId must be
     * non-null), then the plain story. So with both a book and a story and no gift, the book is
     * shared.
     */
    fun shareMore() {
        if (giftStory != null) {
            ShareHelper.shareStoryOrBook(
                null,
                context as Activity,
                null,
                giftStory,
                book,
                "af_app_invites"
            )
        } else if (book != null) {
            ShareHelper.shareBook(
                context as Activity,
                book.bookId!!,
                source = book.imageUrl,
                "af_app_invites",
                ""
            )
        } else {
            ShareHelper.shareStoryOrBook(
                null,
                context as Activity,
                null,
                story,
                book,
                "af_app_invites"
            )
        }

        shareSheetActionListener.onShareCompleted()
    }

    /**
     * Same shape as shareToMessenger: story is ignored, book must be non-null, and the gift story
     * is passed when present.
     */
    fun shareToInstagram(story: StoryModel?, book: BookModel?) {
        if (giftStory != null) {
            ShareHelper.shareAppInvite(context as Activity, giftStory, book!!)
        } else {
            ShareHelper.shareAppInvite(context as Activity, null, book!!)
        }
        shareSheetActionListener.onShareCompleted()
    }

    /**
     * Returns null for any label not matched, and bindShareItem passes that straight to the
     * ImageView.
     */
    fun getShareIcon(context: Context, appName: String): Drawable? {
        when (appName) {
            "Facebook" -> return context.resources.getDrawable(R.drawable.facebook_1)
            "Messenger" -> return context.resources.getDrawable(R.drawable.messanger_color)
            "Twitter" -> return context.resources.getDrawable(R.drawable.twitter_icon)
            "More" -> return context.resources.getDrawable(R.drawable.ic_more_options)
            "WhatsApp" -> return context.resources.getDrawable(R.drawable.icon_whats_app_color)
            "Instagram" -> return context.resources.getDrawable(R.drawable.instagram)
            "Copy Link" -> return context.resources.getDrawable(R.drawable.copy_grey)
        }
        return null
    }


    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        return ShareItemViewHolder(
            ShareSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * With a book, a book link is built and copied. Without one, a general app link is copied
     * whatever the story is.
     */
    fun copyLink() {
        book?.let {
            ShareLinkHelper.shareBook(
                bookId = it.bookId,
                coverImageUrl = it.imageUrl,
                moduleName = "af_app_invites",
                campaignName = "",
                onLinkCreate = { text -> copyBookLink(this, text) }
            )

        } ?: ShareLinkHelper.shareAppLink("") { text -> copyStoryLink(this, text) }
    }

    /**
     * These helpers take the adapter as an argument and reach its context and listener through it.
     */
    companion object {
        private fun copyBookLink(adapter: ShareSheetAdapter, text: String) {
            adapter.copyTextToClipboard(text)
        }

        /**
         * The story title and a fixed message go in the quote, and the link text is parsed as the
         * content URL. AUTOMATIC lets the Facebook SDK choose between the native and web share
         * dialogs.
         */
        private fun shareStoryLink(story: StoryModel, adapter: ShareSheetAdapter, text: String) {

            val prefixMessage =
                "${story.title}\nI'm loving this story. You should listen to it. And it's completely FREE! "
            val postfixMessage = text

            val shareContent =
                ShareLinkContent.Builder().setContentUrl(Uri.parse(postfixMessage))
                    .setQuote(prefixMessage).build()
            ShareDialog(adapter.context as Activity).show(
                shareContent,
                ShareDialog.Mode.AUTOMATIC
            )
            adapter.shareSheetActionListener.onShareCompleted()
        }
        /**
         * Builds the same content and dialog as shareStoryLink; shareFacebook uses it when there
         * is no gift story.
         */
        private fun shareStoryLinkFallback(story: StoryModel, adapter: ShareSheetAdapter, text: String) {

            val prefixMessage =
                "${story.title}\nI'm loving this story. You should listen to it. And it's completely FREE! "
            val postfixMessage = text

            val shareContent =
                ShareLinkContent.Builder().setContentUrl(Uri.parse(postfixMessage))
                    .setQuote(prefixMessage).build()
            ShareDialog(adapter.context as Activity).show(
                shareContent,
                ShareDialog.Mode.AUTOMATIC
            )
            adapter.shareSheetActionListener.onShareCompleted()
        }


        private fun copyStoryLink(adapter: ShareSheetAdapter, text: String) {
            adapter.copyTextToClipboard(text)
        }
    }

    /**
     * Only the clipboard write is posted through AppLovinSdkUtils.runOnUiThread. The toast and
     * onShareCompleted sit outside that block, so they do not wait for it.
     */
    private fun copyTextToClipboard(text: String){
        AppLovinSdkUtils.runOnUiThread {
            setClipboardText(this, text)
        }

        CommonLib.showToast("Link Copied")
        shareSheetActionListener.onShareCompleted()
    }

    /**
     * newPlainText with a null label stores only the link text.
     */
    private fun setClipboardText(adapter:ShareSheetAdapter, copiedText: String){
        adapter.let {
            //Add the returned link to clipboard
            val clipboard: ClipboardManager =
                it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //creating a new  clip
            val clip: ClipData = ClipData.newPlainText(null, copiedText)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * If bookTitle is null, the string template puts the literal text null at the start of the
     * quote.
     */
    private fun shareBookLink(
        book: BookModel?,
        adapter: ShareSheetAdapter,
        text: String
    ) {
        val prefixMessage =
            "${book?.bookTitle}\nI'm loving this story. You should listen to it. And it's completely FREE! "
        val postfixMessage = text

        val shareContent =
            ShareLinkContent.Builder().setContentUrl(Uri.parse(postfixMessage))
                .setQuote(prefixMessage).build()
        ShareDialog(adapter.context as Activity).show(shareContent, ShareDialog.Mode.AUTOMATIC)
        adapter.shareSheetActionListener.onShareCompleted()
    }

}
