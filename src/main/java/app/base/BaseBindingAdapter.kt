package app.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.prinelix.novel.model.BaseAdapterViewType

/**
 * Base adapter for binding child items with ViewDataBinding.
 */
abstract class BaseBindingAdapter {

    /**
     * Layout id for each child item view.
     */
    abstract fun getItemLayoutId(): Int

    abstract fun createBinding(parent: ViewGroup): ViewDataBinding

    abstract fun bindItem(
        binding: ViewDataBinding,
        item: BaseAdapterViewType,
        position: Int
    )

    /**
     * Does nothing.
     * @param binding The created ViewDataBinding
     * @param bundle Extra arguments (if any)
     * @param position Item position
     */
    fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?, position: Int) {
    }
}
