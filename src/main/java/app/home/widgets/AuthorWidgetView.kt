/*
 * Builds the creator widget by inflating its layout into this frame on every bind. It loads the
 * author's picture and full name, then sets a horizontal list of the given books with its own
 * adapter.
 */
package app.home.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CreatorFeedBinding
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.mobile.adapters.CreatorShowsAdapter
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.models.WidgetModel

/** The "creator" widget: the author's picture and name over a row of their books. */
class AuthorWidgetView(context: Context) : FrameLayout(context) {

    fun bindAuthor(
        context: Context,
        user: UserModel,
        books: ArrayList<StoryModel>,
        widgetModel: WidgetModel,
        exploreViewModel: ExploreViewModel
    ) {
        // Clears the previous inflation so that repeated binds replace the layout instead of
        // stacking copies.
        removeAllViews()
        val binding = CreatorFeedBinding.inflate(LayoutInflater.from(context), this, true)
        ImageLoader.loadPlain(context, binding.userImage, user.imageUrl)
        // Falls back to the module name when the layout has no header title.
        binding.header.text = widgetModel.layoutInfo.headerTitle ?: widgetModel.moduleName
        binding.moreFromTitle.text = user.fullName
        binding.viewholderCarouselBgParallaxRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A null module name is passed to the adapter as "creator".
        binding.viewholderCarouselBgParallaxRv.adapter =
            CreatorShowsAdapter(context, books, exploreViewModel, widgetModel.moduleName ?: "creator")
    }
}
