/*
 * Binds a RoundedImageView and a root ConstraintLayout of the item_modal_banner layout, and
 * declares a BannerHeaderModel variable for the layout. The inflate overloads create instances
 * through ViewDataBinding.inflateInternal. setBannerHeader is abstract, so the concrete subclass
 * decides how a model is stored and applied to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.model.mystore.BannerHeaderModel;

public abstract class ItemModalBannerBinding extends ViewDataBinding {
    /**
     * This field is protected and not final, so subclasses can store the model here. It stays null
     * until one does, and code reading it must handle that.
     */
    protected BannerHeaderModel bannerHeader;

    public final RoundedImageView bannerImage;

    public final ConstraintLayout rootLayout;

    protected ItemModalBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                     RoundedImageView bannerImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setBannerHeader(BannerHeaderModel bannerHeader);

    public static ItemModalBannerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup container, boolean attachToParent,
                                                 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_modal_banner,
                container,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static ItemModalBannerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }
}
