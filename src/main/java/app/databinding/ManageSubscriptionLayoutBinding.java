/*
 * Binds the manage_subscription_layout screen and gives typed access to its nineteen views: action
 * frames, texts for title, price, duration, status, renewal and expiry, a plan details container,
 * an upgrade section, a manage button and two separators. The screen is inflated without a parent.
 * The one-argument inflate forwards with a null component, and the two-argument form calls
 * inflateInternal with no root and no attachment, so the caller gets a detached tree to install as
 * content.
 */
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
    /**
     * sep11 and sep1 are plain Views used only through generic View calls. Their field order is
     * sep11 then sep1, matching the constructor parameters.
     */
    public final View sep11;
    public final View sep1;
    public final FrameLayout transactionHistoryAction;
    public final TextView upgradeToLabel;
    public final TextView helperText;

    /**
     * Nineteen views arrive positionally, and many of them are TextViews. Swapping two TextView
     * arguments in a subclass still compiles but makes, for example, priceText point at the
     * duration view.
     */
    protected ManageSubscriptionLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout cancelSubscriptionAction, ProgressBar genericProgressbar,
                                           TextView titleText, TextView priceText, TextView durationText, TextView statusText, TextView descriptionText, LinearLayout planDetailsContainer,
                                           TextView renewText, ImageView iconImage, Button manageButton, ConstraintLayout premiumUpgradeLayout, TextView expiryText, FrameLayout renewContainer,
                                           View sep11, View sep1, FrameLayout transactionHistoryAction, TextView upgradeToLabel, TextView helperText) {
        // The superclass is set up first with the root view and localFieldCount; the field
        // assignments follow.
        super(bindingComponent, root, localFieldCount);
        this.cancelSubscriptionAction = cancelSubscriptionAction;
        this.genericProgressbar = genericProgressbar;
        this.titleText = titleText;
        this.priceText = priceText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.planDetailsContainer = planDetailsContainer;
        this.renewText = renewText;
        this.iconImage = iconImage;
        this.manageButton = manageButton;
        this.premiumUpgradeLayout = premiumUpgradeLayout;
        this.expiryText = expiryText;
        this.renewContainer = renewContainer;
        this.sep11 = sep11;
        this.sep1 = sep1;
        this.transactionHistoryAction = transactionHistoryAction;
        this.upgradeToLabel = upgradeToLabel;
        this.helperText = helperText;
    }

    /**
     * Takes no parent because this layout is inflated as a standalone screen; the root has no
     * parent layout parameters until it is attached.
     */
    public static ManageSubscriptionLayoutBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ManageSubscriptionLayoutBinding.inflate(inflater, null);
    }


    /**
     * Passes null and false to inflateInternal, so nothing is attached and the caller decides
     * where the root goes.
     */
    public static ManageSubscriptionLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.manage_subscription_layout, null, false, component);
    }
}
