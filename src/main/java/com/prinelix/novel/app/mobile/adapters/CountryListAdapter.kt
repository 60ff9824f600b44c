/*
 * Shows a fixed list of CountryModel rows, each with its dial code and name, and passes a tapped
 * row to the listener given at construction. onCreateViewHolder inflates one CountryViewBinding
 * per row, and onBindViewHolder casts the holder and hands it to bindCountry, which fills in the
 * texts and sets the click handler.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryViewBinding
import com.prinelix.novel.app.models.CountryModel

class CountryListAdapter(
    private val countryList: List<CountryModel>,
    private val listener: (CountryModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CountryViewHolder(val binding: CountryViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = countryList.size

    /**
     * Reads the item at the position passed at bind time. The click lambda captures that same
     * position and looks the item up again when the row is tapped.
     */
    fun bindCountry(holder: CountryViewHolder, position: Int) {
        holder.binding.countryCodeText.text = countryList[position].dialCode
        holder.binding.countryNameText.text = countryList[position].name

        holder.binding.root.setOnClickListener {
            listener.invoke(countryList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding =
            CountryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCountry(holder as CountryViewHolder, position)
    }

}
