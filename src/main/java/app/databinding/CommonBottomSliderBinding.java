/*
 * Binds eleven views of the common_bottom_slider layout to final fields: one Button, one
 * ConstraintLayout, four ImageViews and five TextViews. Callers get an instance through inflate.
 * The one-argument form fetches the default component and delegates to the two-argument form,
 * which asks ViewDataBinding.inflateInternal to inflate the layout without a parent and return the
 * concrete subclass built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

public abstract class CommonBottomSliderBinding extends ViewDataBinding {
    public final Button btnPrimary;

    public final ConstraintLayout constraintLayout;

    public final ImageView ivBackground;

    public final ImageView iconSecond;

    public final ImageView ivCoin;

    public final ImageView topImage;

    public final TextView tvBottomText;

    public final TextView tvCenterText;

    public final TextView tvDescriptionText;

    public final TextView tvOfferText;

    public final TextView tvText;

    /**
     * Five TextView parameters and four ImageView parameters sit next to each other, so a subclass
     * that reorders its arguments still compiles but attaches, for example, the tvOfferText view
     * to tvText.
     */
    protected CommonBottomSliderBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button btnPrimary, ConstraintLayout constraintLayout,
                                        ImageView ivBackground, ImageView iconSecond, ImageView ivCoin, ImageView topImage,
                                        TextView tvBottomText, TextView tvCenterText, TextView tvDescriptionText,
                                        TextView tvOfferText, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.constraintLayout = constraintLayout;
        this.ivBackground = ivBackground;
        this.iconSecond = iconSecond;
        this.ivCoin = ivCoin;
        this.topImage = topImage;
        this.tvBottomText = tvBottomText;
        this.tvCenterText = tvCenterText;
        this.tvDescriptionText = tvDescriptionText;
        this.tvOfferText = tvOfferText;
        this.tvText = tvText;
    }

    /**
     * The parent is null and attachToParent is false, so the inflated root is not added to any
     * view group and the inflater builds no layout params from its layout_ attributes. The caller
     * must add getRoot() to a container itself and supply those params.
     */
    public static CommonBottomSliderBinding inflate(LayoutInflater inflater,
                                                    Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.common_bottom_slider,
                null,
                false,
                bindingComponent
        );
    }

    /**
     * Passes a null binding component to the two-argument overload after calling DataBindingUtil.getDefaultComponent().
     */
    public static CommonBottomSliderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
