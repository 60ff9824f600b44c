/*
 * Shows a title above a horizontally scrolling list of promo entries fed to PromoFeedAdapter2.
 * populate adds a newly inflated child on every call and fills it in a posted runnable.
 */
package app.explore.billboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PreviewFeedWidgetBinding
import com.prinelix.novel.app.mobile.adapters.PromoFeedAdapter2
import com.prinelix.novel.model.PromoFeedModelEntity

class PromoWidgetView(context: Context) : FrameLayout(context) {

    fun populate(items: MutableList<PromoFeedModelEntity>?, title: String?)
    {
        val binding = PreviewFeedWidgetBinding.inflateView(LayoutInflater.from(context), null, false)
        addView(binding.root)
        // The title and recycler setup run later on the UI thread's queue, after the root has been
        // added.
        binding.root.post {
            binding.titleText?.text = title

            binding.recyclerView?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding.recyclerView?.adapter = PromoFeedAdapter2(
                context,
                items
            )

        }
    }
}
