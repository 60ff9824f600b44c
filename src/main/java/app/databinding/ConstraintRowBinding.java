/*
 * Abstract binding that exposes seven final view references for a ConstraintLayout-based row with
 * coin, coupon and offer texts and an arrow image. It has no inflate method of its own, so
 * instances come only from a concrete subclass that passes the views into the protected
 * constructor in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRowBinding extends ViewDataBinding {
    /**
     * rootLayout is a view supplied by the caller, separate from the root argument given to the
     * superclass; nothing here checks that the two are the same view.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView ivArrow;
    public final View spaceView;
    public final TextView tvCoins;
    public final TextView tvCoinsName;
    public final TextView tvCoupon;
    public final TextView tvOfferText;

    /**
     * Views map by position. Keep the argument order aligned with the fields.
     */
    protected ConstraintRowBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView ivArrow, View spaceView, TextView tvCoins,
                                TextView tvCoinsName, TextView tvCoupon, TextView tvOfferText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivArrow = ivArrow;
        this.spaceView = spaceView;
        this.tvCoins = tvCoins;
        this.tvCoinsName = tvCoinsName;
        this.tvCoupon = tvCoupon;
        this.tvOfferText = tvOfferText;
    }
}
