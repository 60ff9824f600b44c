/*
 * Shows gift options as a list in which one row is highlighted as selected. A tap on a row stores
 * its position in the adapter, redraws the list and passes that position to the gifting listener.
 * The adapter owns selectedIndex and hands it to each view holder in bind. Each holder compares it
 * with its own position to choose the background and how the image is cropped. The click callback
 * is built in onCreateViewHolder, so every holder writes back into the adapter's shared selection
 * state.
 */
package app.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.wallet.model.GiftOptions
import com.prinelix.novel.app.wallet.model.GiftingModel

import app.gifting.GiftOptionListener

class GiftAdapter(
    private val context: Context,
    private var giftingModel: GiftingModel,
    private val giftingSheetListener: GiftOptionListener
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
    /**
     * Starts from AppSettings.appVersionCode, or 0 when that is null. A value outside 0 until
     * itemCount - 1 matches no row, so no row is highlighted.
     */
    private var selectedIndex: Int = AppSettings.appVersionCode ?: 0

    override fun getItemCount(): Int {
        return giftingModel.giftOptions.size
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val giftOptions = giftingModel.giftOptions[position]
        holder.bind(giftOptions, selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gift_item, parent, false)
        return GiftViewHolder(view, parent.context) { index ->
            selectedIndex = index
            // Rebinds every row, so the row that was selected before also drops its highlight.
            // Refreshing only the tapped item would leave the old highlight in place.
            notifyDataSetChanged()
            giftingSheetListener.onIndexChanged(index)
        }
    }

    open class GiftViewHolder(
        ItemView: View,
        private val context: Context,
        private val clickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(ItemView) {

        private val giftImage: ImageView = itemView.findViewById(R.id.gift_img)
        private val coins: TextView = itemView.findViewById(R.id.coins_txt)
        private val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout)

        init {
            mainLayout.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or waiting for
                // layout. Such clicks are ignored, so -1 never reaches the callback.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(adapterPosition)
                }
            }
        }

        fun bind(
            ItemsViewModel: GiftOptions,
            selectedIndex: Int
        ) {
            Glide.with(context).load(ItemsViewModel.giftImageUrl).centerCrop()
                .into(giftImage)
            coins.text = ItemsViewModel.coins.toString()

            // Compares against the holder's live adapter position, not the position passed to
            // onBindViewHolder.
            if (adapterPosition == selectedIndex) {
                mainLayout.setBackgroundResource(R.drawable.item_selected_background)
                // Only the selected row loads the image without the centre crop applied to the
                // other rows.
                Glide.with(context).load(ItemsViewModel.giftImageUrl)
                    .into(giftImage)
            } else {
                mainLayout.setBackgroundResource(R.drawable.item_unselected_background)
                Glide.with(context).load(ItemsViewModel.giftImageUrl).centerCrop()
                    .into(giftImage)
            }
        }
    }
}
