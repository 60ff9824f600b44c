/*
 * Feeds a Spinner from a list of language strings. getView draws the closed spinner and
 * getDropDownView draws each row of the open list. Both inflate language_selection_spinner_row and
 * put the string at the position into its language_text. getItem returns that same string.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.prinelix.novel.R

/**
 * Spinner adapter over plain strings. The closed view and each dropdown row inflate the same
 * layout anew and ignore convertView.
 */
class LanguageSpinnerAdapter(
    private val languageList: List<String>
) : BaseAdapter(), SpinnerAdapter {
    /**
     * An empty list gives zero entries, so the spinner has no rows to show.
     */
    override fun getCount() = languageList?.size ?: 0

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // attachToRoot is false, so the spinner adds the row itself while the parent's layout
        // params still size it.
        val row = LayoutInflater.from(parent.context).inflate(R.layout.language_selection_spinner_row, parent, false)
        val languageText = row.findViewById<TextView>(R.id.language_text)

        languageText.text = languageList[position]
        return row
    }

    override fun getItem(position: Int) = languageList[position]

    /**
     * The id is the position, so ids shift whenever the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.language_selection_spinner_row, parent, false)
        val languageText = row.findViewById<TextView>(R.id.language_text)

        languageText.text = languageList[position]
        return row
    }
}
