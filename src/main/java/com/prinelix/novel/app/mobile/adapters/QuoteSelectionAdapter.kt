/*
 * Shows quote backgrounds as a selectable list in which one row at a time carries a visible
 * overlay, and reports the chosen position to a listener. The selection lives in selectedPosition.
 * A click updates it, notifies the listener and then rebinds every row, and binding derives each
 * overlay from that field.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.model.Result

class QuoteSelectionAdapter(private val context: Context, private val quotes: List<Result>, private val listener: OnQuoteSelectedListener) :
    RecyclerView.Adapter<QuoteSelectionAdapter.QuoteViewHolder>() {

    interface OnQuoteSelectedListener {
        fun onQuoteSelected(position: Int)
    }

    /**
     * Starts at 0, so the first quote is highlighted before any click.
     */
    private var selectedPosition = 0  // Tracks the currently selected position

    class QuoteViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val backgroundImage: ImageView = itemView.findViewById(R.id.quote_background_image)
        val selectedOverlay: FrameLayout = itemView.findViewById(R.id.show_selected_overlay)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quote_like_item, parent, false)
        return QuoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        val quote = quotes[position]

        Glide.with(context)
            .load(quote.image)
            .thumbnail(0.3f)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.backgroundImage)

        // Handle selection UI to highlight only one item
        if(selectedPosition != position){
            holder.selectedOverlay.isSelected = false
            holder.selectedOverlay.visibility = View.GONE
        }
        else{
            // Binding notifies the listener only while the first quote is the selection, so that
            // default choice is reported without a click. This fires again each time that row is
            // bound.
            if (selectedPosition == 0) {
                listener.onQuoteSelected(position)  // Notify listener of selected quote
            }
            holder.selectedOverlay.isSelected = true
            holder.selectedOverlay.visibility = View.VISIBLE
        }


        // Set click listener for selection
        holder.itemView.setOnClickListener {
            // The overlay's isSelected flag serves as the toggle state. This branch hides the
            // overlay but leaves selectedPosition unchanged, so the rebind below redraws every row
            // from the stored position.
            if(holder.selectedOverlay.isSelected){
                holder.selectedOverlay.isSelected = false
                holder.selectedOverlay.visibility = View.GONE
            }
            else{
                // position is the value captured when the row was bound, not one read at the
                // moment of the click.
                selectedPosition = position  // Update selected position
                holder.selectedOverlay.isSelected = true
                holder.selectedOverlay.visibility = View.VISIBLE

                listener.onQuoteSelected(position)  // Notify listener of selected quote
            }
            notifyDataSetChanged()  // Refresh to apply changes
        }
    }

    override fun getItemCount(): Int = quotes.size
}
