/*
 * Lists sleep timer choices with a check mark on the selected one. A tap posts a
 * SleepTimerSelectedEvent with that entry's value, moves the check and then gives the listener the
 * position. Selection is held only as an index, and every change redraws all rows.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SleepTimerRowBinding
import app.events.SleepTimerSelectedEvent
import org.greenrobot.eventbus.EventBus

class SleepTimerAdapter(private val items: List<Int>?, private val listener: OnItemSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedIndex = 0 // Default selection index set to "Off"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepTimerViewHolder {
        val binding = SleepTimerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SleepTimerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SleepTimerViewHolder, position)
    }

    fun bindItem(holder: SleepTimerViewHolder, position: Int) {
        // Row 0 is labelled Off whatever items[0] holds, yet a tap on it still posts items[0];
        // other rows show their value, e.g. 15 becomes 15 Minutes.
        if (position == 0) {
            holder.title.text = "Off"
        } else {
            holder.title.text = "${items!![position]} Minutes"
        }

        if (position == selectedIndex) {
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.INVISIBLE
        }

        // The listener captures the position at bind time; setSelectedIndex rebinds every row, so
        // the captured positions are refreshed after each selection.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    private fun onItemClick(position: Int, view: View?) {
        EventBus.getDefault().post(SleepTimerSelectedEvent(items!![position]))
        setSelectedIndex(position)
        listener.onItemSelected(position)
    }

    /**
     * This is public so a caller can restore a selection; notifyDataSetChanged is needed because
     * both the old and the new row must change their check icon.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    inner class SleepTimerViewHolder(itemView: SleepTimerRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView
        val checkIcon: ImageView

        init {
            title = itemView.sleepText
            checkIcon = itemView.checkedTime
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
