/*
 * Displays module topics as fixed-size images laid out for two per row. A tap posts an
 * OpenModuleFragmentEvent on the default EventBus. Item width and height are computed once from
 * the screen width and shared by every adapter instance. onBindViewHolder writes those sizes into
 * each image's layout params and passes the same sizes to the image loader. Before posting, a tap
 * writes the topic name into the shared topSourceModel.
 */
package com.prinelix.novel.app.mobile.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.events.OpenModuleFragmentEvent
import app.share.ImageLoader
import app.viewmodel.UserActionViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.ModuleModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel

class ModuleListAdapter(
    private var topics: List<ModuleModel>,
    userActionViewModel: UserActionViewModel?,
    private val topSourceModel: TopSourceModel,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private var itemWidth: Int
        private var itemHeight: Int

        /**
         * Runs once, when the companion is first used, so the sizes reflect the screen width at
         * that moment. Example: with a screen width of 1080 and a spacing of 132, the width is
         * (1080 - 132) / 2 = 474 and the height is (474 * 0.6).toInt() = 284.
         */
        init {
            val ctx = RadioLyApplication.getInstance()
            val screenWidth = CommonLib.getScreenWidthPixels(ctx)
            val spacing = CommonLib.dpToPx(44f).toInt()

            itemWidth = (screenWidth - spacing) / 2 // 2 items per row
            itemHeight = (itemWidth * 0.6).toInt()
        }
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.story_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.topic_item, parent, false)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topic = topics[position]
        val layoutParams = ((holder as TopicViewHolder).imageView.layoutParams) as FrameLayout.LayoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        holder.imageView.layoutParams = layoutParams
        ImageLoader.loadTransformed(
            holder.itemView.context,
            holder.imageView,
            topic.moduleImage,
            null,
            ColorDrawable(holder.itemView.context.resources.getColor(R.color.grey300)),
            itemWidth,
            itemHeight
        )


        holder.itemView.setOnClickListener {
            // A null topic name becomes an empty string. The same topSourceModel object is mutated
            // on every tap and then passed with the event.
            topSourceModel.screenName = topic.topicName ?: ""
            EventBus.getDefault().post(OpenModuleFragmentEvent(null, topic, topSourceModel, "", false))
        }
    }

    override fun getItemCount(): Int = topics.size

}
