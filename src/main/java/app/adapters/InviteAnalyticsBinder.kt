/*
 * Binds a banner-header item into a modal banner row and reports an analytics event each time it
 * is bound. bindItem casts the generic binding and item. bindBannerHeader then hands the model to
 * the data-binding layout, optionally reshapes the image through a ConstraintSet, and calls the
 * tracker.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemModalBannerBinding
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.mystore.BannerHeaderModel

class InviteAnalyticsBinder(
    listener: Listener?,
    private val firebaseEventUseCase: AnalyticsTracker,
) : BaseBindingAdapter() {

    interface Listener {
    }

    override fun getItemLayoutId(): Int {
        return 30
    }

    override fun createBinding(parent: ViewGroup): ItemModalBannerBinding {
        val binding = ItemModalBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return binding
    }

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int,
    ) {
        bindBannerHeader(
            binding as ItemModalBannerBinding,
            type as BannerHeaderModel,
            position,
        )
    }

    fun bindBannerHeader(
        binding: ItemModalBannerBinding,
        data: BannerHeaderModel,
        position: Int,
    ) {
        binding.setBannerHeader(data)
        // Runs only when an aspect ratio string is present, otherwise the layout keeps its current
        // ratio; the string becomes the second term, so a value of 2 yields "1: 2".
        if (data.aspectRatio.isNullOrEmpty().not()) {
            val constraintSet = ConstraintSet()
            // clone copies the root's current constraints, so applyTo changes only the image ratio
            // and leaves the other constraints as they were.
            constraintSet.clone(binding.rootLayout)
            constraintSet.setDimensionRatio(binding.bannerImage.id, "1: ${data.aspectRatio}")
            constraintSet.applyTo(binding.rootLayout)
        }
        binding.bannerImage.setOnClickListener {
        }
        // Runs on every bind, so a row scrolled back into view reports again; a null assetType
        // falls back to a fixed action name.
        firebaseEventUseCase.trackAssetUpdated(
            source = data.campaignName,
            communicationActionName = data.assetType ?: "package_modal_banner",
            -1,
        )
    }
}
