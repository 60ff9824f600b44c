/*
 * Lists playback speeds and puts a check mark on the selected row. Tapping a row posts a
 * PlaybackSpeedEvent with that row's speed on the default EventBus. It then moves the check mark
 * to the tapped row and reports the position to OnSpeedSelectedListener.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaybackSpeedRowBinding
import app.events.PlaybackSpeedEvent
import org.greenrobot.eventbus.EventBus

class SpeedAdapter(
    private val speeds: List<Float>?,
    private val listener: OnSpeedSelectedListener
) : RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {
    /**
     * Starts at 3, the row that bindItem labels "Normal". With fewer than four speeds, no row is
     * checked at first.
     */
    private var selectedIndex = 3

    override fun getItemCount(): Int {
        return speeds?.size ?: 0
    }

    /**
     * Position 3 is always labelled "Normal" whatever its value. Other rows use the Float's
     * toString, so 1.5f shows as "1.5x" and 2f as "2.0x".
     */
    fun bindItem(holder: SpeedViewHolder, position: Int) {
        // Create a label for speed
        if (position == 3) holder.speedLabel.text = "Normal"
        else holder.speedLabel.text = "${speeds!![position]}x"

        // Handle visibility of "checked" State
        if (position == selectedIndex) holder.checkedIcon.visibility =
            View.VISIBLE
        else holder.checkedIcon.visibility = View.INVISIBLE

        //Handle event trigger
        holder.itemView.setOnClickListener { v: View? ->
            EventBus.getDefault().post(PlaybackSpeedEvent(speeds!![position]))
            // Runs after the event is posted and before the listener call, so the check mark has
            // already moved when onSpeedSelected runs.
            setSelectedIndex(position)
            listener.onSpeedSelected(position)
        }
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        // Rebinds every row so the old check mark clears and the new one appears. Each rebind also
        // sets the click listeners again.
        notifyDataSetChanged()
    }

    interface OnSpeedSelectedListener {
        /**
         * Receives the index of the row, not the speed value. The speed itself goes out only in
         * the EventBus event.
         */
        fun onSpeedSelected(position: Int)
    }

    inner class SpeedViewHolder(itemView: PlaybackSpeedRowBinding) :
        RecyclerView.ViewHolder(itemView.getRoot()) {
        val checkedIcon: ImageView
        val speedLabel: TextView

        init {
            checkedIcon = itemView.checkedSpeed
            speedLabel = itemView.speedText
        }
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        bindItem(holder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = PlaybackSpeedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpeedViewHolder(binding)
    }
}
