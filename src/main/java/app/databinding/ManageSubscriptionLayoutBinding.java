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
    public final FrameLayout cancelSubscriptionAction;
    public final ProgressBar genericProgressbar;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView durationText;
    public final TextView statusText;
    public final TextView descriptionText;
    public final LinearLayout planDetailsContainer;
    public final TextView renewText;
    public final ImageView iconImage;
    public final Button manageButton;
    public final ConstraintLayout premiumUpgradeLayout;
    public final TextView expiryText;
    public final FrameLayout renewContainer;
    public final View sep11;
    public final View sep1;
    public final FrameLayout transactionHistoryAction;
    public final TextView upgradeToLabel;
    public final TextView helperText;

    /**
     * Parameter names do not match types or roles. For example, the Button named cardView becomes
     * manageButton, and the ConstraintLayout named shapeableImageView becomes premiumUpgradeLayout.
     */
    protected ManageSubscriptionLayoutBinding(Object component, View data, int dataLength, FrameLayout root, ProgressBar progressBarView,
                                           TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout llToolbar2,
                                           TextView tooltipContainer2, ImageView toolTip1, Button cardView, ConstraintLayout shapeableImageView, TextView pocketSubscriptionLine, FrameLayout benefitsRecyclerView,
                                           View dialogInfoTooltip, View dialogInfoTooltip2, FrameLayout textView6, TextView buyPocketSubscriptionView, TextView textView7) {
        super(component, data, dataLength);
        this.cancelSubscriptionAction = root;
        this.genericProgressbar = progressBarView;
        this.titleText = textView1;
        this.priceText = textView2;
        this.durationText = textView3;
        this.statusText = textView4;
        this.descriptionText = textView5;
        this.planDetailsContainer = llToolbar2;
        this.renewText = tooltipContainer2;
        this.iconImage = toolTip1;
        this.manageButton = cardView;
        this.premiumUpgradeLayout = shapeableImageView;
        this.expiryText = pocketSubscriptionLine;
        this.renewContainer = benefitsRecyclerView;
        this.sep11 = dialogInfoTooltip;
        this.sep1 = dialogInfoTooltip2;
        this.transactionHistoryAction = textView6;
        this.upgradeToLabel = buyPocketSubscriptionView;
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
