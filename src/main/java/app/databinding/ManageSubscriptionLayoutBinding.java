package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for manage_subscription_layout, which has nineteen views bound in positional order.
 */
public abstract class ManageSubscriptionLayoutBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView durationText;
    public final TextView statusText;
    public final TextView descriptionText;
    public final LinearLayout benefitsLayout;
    public final TextView renewText;
    public final ImageView iconImage;
    public final Button manageButton;
    public final ConstraintLayout planLayout;
    public final TextView expiryText;
    public final FrameLayout overlayFrame;
    public final View dividerOne;
    public final View dividerTwo;
    public final FrameLayout footerFrame;
    public final TextView buttonLabel;
    public final TextView helperText;

    /**
     * Parameter names do not match types or roles. For example, the Button named cardView becomes
     * manageButton, and the ConstraintLayout named shapeableImageView becomes planLayout.
     */
    protected ManageSubscriptionLayoutBinding(Object component, View data, int dataLength, FrameLayout root, ProgressBar progressBarView,
                                           TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout llToolbar2,
                                           TextView tooltipContainer2, ImageView toolTip1, Button cardView, ConstraintLayout shapeableImageView, TextView pocketSubscriptionLine, FrameLayout benefitsRecyclerView,
                                           View dialogInfoTooltip, View dialogInfoTooltip2, FrameLayout textView6, TextView buyPocketSubscriptionView, TextView textView7) {
        super(component, data, dataLength);
        this.rootFrame = root;
        this.progressBar = progressBarView;
        this.titleText = textView1;
        this.priceText = textView2;
        this.durationText = textView3;
        this.statusText = textView4;
        this.descriptionText = textView5;
        this.benefitsLayout = llToolbar2;
        this.renewText = tooltipContainer2;
        this.iconImage = toolTip1;
        this.manageButton = cardView;
        this.planLayout = shapeableImageView;
        this.expiryText = pocketSubscriptionLine;
        this.overlayFrame = benefitsRecyclerView;
        this.dividerOne = dialogInfoTooltip;
        this.dividerTwo = dialogInfoTooltip2;
        this.footerFrame = textView6;
        this.buttonLabel = buyPocketSubscriptionView;
        this.helperText = textView7;
    }

    /**
     * Parentless inflate. The default component is looked up, but null is passed on instead.
     */
    public static ManageSubscriptionLayoutBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ManageSubscriptionLayoutBinding.inflate(inflater, null);
    }


    /**
     * Always inflates with no parent and detached, so the caller must place the returned root
     * itself.
     */
    public static ManageSubscriptionLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.manage_subscription_layout, null, false, component);
    }
}
