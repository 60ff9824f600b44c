/*
 * Shows a list of language tiles in a RecyclerView and reports a tapped tile's language to a
 * listener. The constructor sets each tile's size once from the screen width. Binding marks a tile
 * as selected when its lowercased title is in selectedLanguageList. The adapter never edits that
 * list or redraws itself on a click, so the listener must handle both.
 */
package app.language.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.models.LanguageConfigModel
import com.prinelix.novel.app.shared.CommonLib
import app.share.hide
import app.share.show

class LanguageAdapter(
        private val context: Context,
        private val languages: List<LanguageConfigModel>?,
        private val selectedLanguageList: List<String>,
        private val onLanguageSelectedListener: OnLanguageSelectedListener
): RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>(){

    private var itemWidth: Int = 0
    private var columnWidth: Int = 0
    private val itemSpacing: Int = CommonLib.dpToPx(14F).toInt()

    init {
        // Calculate item width and column width
        itemWidth = CommonLib.dpToPx(88F).toInt()
        // Half of the screen width in pixels, less the converted 21, so that two tiles fit side by
        // side.
        columnWidth =
            (CommonLib.getScreenWidthPixels(context) / 2 - CommonLib.dpToPx(21F).toInt())
    }

    interface OnLanguageSelectedListener{
        fun onLanguageSelected(selectedLanguageCode: String?, isPrimaryLanguage: Boolean)
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val titleView: TextView = itemView.findViewById(R.id.language_title)
        val selectedHeartIv: View = itemView.findViewById(R.id.selected_heart_iv)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no bind call ever reaches the non-null assertion in
        // bindLanguage.
        return languages?.size ?: 0
    }

    fun bindLanguage(holder: LanguageViewHolder, position: Int){
        // Reads holder.adapterPosition, not the position argument; the position parameter goes
        // unused here.
        val languageConfigModel = languages!![holder.adapterPosition]
        holder.titleView.text = languageConfigModel.visibleTitle
        // An exact string match, so entries in selectedLanguageList must already be lowercase to
        // ever match.
        if(selectedLanguageList.contains(languageConfigModel.title.lowercase())) {
            (holder.itemView as FrameLayout).foreground = ContextCompat.getDrawable(context, R.drawable.selected_plan_foreground)
            holder.selectedHeartIv.show()
        }
        else {
            (holder.itemView as FrameLayout).foreground = ContextCompat.getDrawable(context, R.drawable.non_selected_plan_foreground)
            holder.selectedHeartIv.hide()
        }
        holder.itemView.setOnClickListener {
            onItemClick(languageConfigModel, it)
        }
    }

    private fun onItemClick(languageConfigModel: LanguageConfigModel, view: View) {
        // Every tap reports true as the second argument, whichever tile was tapped.
        onLanguageSelectedListener.onLanguageSelected(languageConfigModel.title.lowercase(), true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.standalone_language_item, parent, false)

        // columnWidth becomes the tile's width and itemWidth becomes its height.
        val layoutParams = RecyclerView.LayoutParams(
            columnWidth,
            itemWidth
        )

        // No margins around each item
        layoutParams.setMargins(0, 0, 0, 0)

        view.layoutParams = layoutParams
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindLanguage(holder, position)
    }
}
