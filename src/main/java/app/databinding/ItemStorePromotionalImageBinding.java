/*
 * Binds the item_store_promotional_image layout, exposing only its ConstraintLayout as rootLayout.
 * The static inflate pair forwards to inflateInternal with R.layout.item_store_promotional_image,
 * and the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemStorePromotionalImageBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is kept separately from the root passed to the superclass; nothing here checks
     * that they are the same view.
     */
    protected ItemStorePromotionalImageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * bl decides whether the inflated item is attached to viewGroup right away. With false,
     * viewGroup only shapes the root's layout parameters.
     */
    public static ItemStorePromotionalImageBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ItemStorePromotionalImageBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * Inflates the layout through inflateInternal. The returned binding's rootLayout is filled by
     * the concrete subclass.
     */
    public static ItemStorePromotionalImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_promotional_image, root, attachToRoot, component);
    }
}
