/*
 * Binds promo preview entries into full-row cards, each with a title, a cover image, a
 * call-to-action button, a back button and a progress bar. A single progress LiveData feeds every
 * bound row. Each bind swaps the holder's observer for a new one tied to the fragment's lifecycle.
 * Taps on the container, the button and the back icon all go to PromoActionListener. When a row
 * leaves the window it switches back to its cover image, and the listener receives the row's
 * PlayerView.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PreviewFeedItemRowBinding
import app.share.ImageLoader
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment
import com.prinelix.novel.model.PromoFeedModelEntity

class PromoFeedAdapter(
    private val context: Context,
    private val items: List<PromoFeedModelEntity?>?,
    private val listener: PromoActionListener?,
    private val progressLiveData: LiveData<Int?>,
    private val observeScope: PreviewFeedFragment
) : RecyclerView.Adapter<PromoFeedAdapter.PromoViewHolder>() {
    fun bindItem(holder: PromoViewHolder, position: Int) {
        // Reads the entry at the holder's adapter position rather than the position argument. Both
        // the list and that entry must be non-null, or the !! throws.
        val model: PromoFeedModelEntity? = items!![(holder.getAdapterPosition())]
        holder.previewTitle.setText(model!!.title)

        //Cover Image
        ImageLoader.loadSizedFragment(
            this.observeScope,
            holder.previewThumb,
            model.showImageUrl,
            0,
            0
        )

        // Replaces this holder's previous observer on every bind, tied to the fragment's lifecycle.
        holder.progressObserver?.let { progressLiveData.removeObserver(it) }
        // The lambda captures this holder. Every emission runs updateProgress on each row whose
        // observer is still registered.
        val progressObserver = Observer<Int?> { value: Int? -> updateProgress(holder, value) }
        holder.progressObserver = progressObserver
        // The fragment is the lifecycle owner, so delivery stops when it is destroyed. A newly
        // added observer also receives the current value once it is active.
        progressLiveData.observe(
            this.observeScope,
            progressObserver
        )

        //Handle Container Button
        holder.ctaContainer.setOnClickListener { view: View? ->
            if (listener != null) listener.onPromoClick(model.onClickUrl, model.ctaText)
        }

        //handle CTA Button
        holder.ctaButton.setText(model.ctaText)
        // Sends the same url and text as the container click, so a tap on either one reaches the
        // listener the same way.
        holder.ctaButton.setOnClickListener(View.OnClickListener { view: View? ->
            if (listener == null) return@OnClickListener
            listener.onPromoClick(model.onClickUrl, model.ctaText)
        })

        //handle back button
        holder.backButton.setOnClickListener { view: View? ->
            if (listener != null) listener.onBackClick()
        }
    }

    /**
     * The bar shows only while the player view has a player attached. Otherwise it is GONE
     * whatever the value. With animate set to true, the bar animates to the new value.
     */
    private fun updateProgress(holder: PromoViewHolder, progress: Int?) {
        if (holder.previewPlayer.getPlayer() != null) {
            holder.progressBar.visibility = View.VISIBLE
            holder.progressBar.setProgress(progress!!, true)
        } else {
            holder.progressBar.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        // A null list gives an empty adapter.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding =
            PreviewFeedItemRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return PromoViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: PromoViewHolder) {
        attachPreview(holder)
    }

    override fun onViewDetachedFromWindow(holder: PromoViewHolder) {
        detachPreview(holder)
    }

    fun attachPreview(holder: PromoViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Calls super first, then hides the player and shows the cover image. It then passes the
     * PlayerView to onPreviewReleased, whether or not a player is attached to it.
     */
    fun detachPreview(holder: PromoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.previewPlayer.visibility = View.INVISIBLE
        holder.previewThumb.visibility = View.VISIBLE
        listener?.onPreviewReleased(holder.previewPlayer)
    }

    inner class PromoViewHolder(itemView: PreviewFeedItemRowBinding) :
        RecyclerView.ViewHolder(itemView.getRoot()) {
        val previewTitle: TextView
        val previewPlayer: PlayerView
        val ctaContainer: LinearLayout
        val ctaButton: Button
        val progressBar: ProgressBar
        val previewThumb: ImageView
        val backButton: ImageView
        /**
         * Holds the observer this holder last registered. The next bind removes it before adding a
         * new one, so a recycled holder never keeps more than one.
         */
        var progressObserver: Observer<Int?>? = null

        init {
            previewTitle = itemView.previewTitle
            previewPlayer = itemView.previewPlayerView
            ctaContainer = itemView.ctaContainer
            progressBar = itemView.previewProgressBar
            ctaButton = itemView.cta
            previewThumb = itemView.previewThumb
            backButton = itemView.backButton
        }
    }

    /**
     * The listener is optional. Every call site checks for null, so a null listener just ignores
     * the taps.
     */
    interface PromoActionListener {
        fun onPreviewReleased(player: PlayerView?)
        fun onPromoClick(onClickUrl: String?, ctaText: String?)
        fun onBackClick()
    }
}
