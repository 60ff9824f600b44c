/*
 * Holds typed references to thirty-two members of the wallet unlock sheet layout. Two are typed
 * TextRowBinding and ProgressRowBinding; the rest are views such as unlockButton, icons, price and
 * option containers, the optionsList RecyclerView, a NestedScrollView and many TextViews. Both
 * inflate factories reach ViewDataBinding.inflateInternal with R.layout.sheet_wallet_unlock, a
 * null root and attachToRoot false. Whatever hosts the sheet must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class WalletUnlockSheetBinding extends ViewDataBinding {
    /**
     * toolbar and headerLayout are typed TextRowBinding and ProgressRowBinding rather than View
     * subclasses; the other thirty fields are views.
     */
    @NonNull
    public final TextRowBinding toolbar;
    
    @NonNull
    public final ProgressRowBinding headerLayout;
    
    @NonNull
    public final Button unlockButton;
    
    @NonNull
    public final ConstraintLayout rootContainer;
    
    @NonNull
    public final ImageView closeIcon;
    
    @NonNull
    public final ImageView coinIcon;
    
    @NonNull
    public final ImageView ivTimer;
    
    @NonNull
    public final ImageView rewardIcon;
    
    @NonNull
    public final ImageView infoIcon;
    
    @NonNull
    public final ImageView arrowIcon;
    
    @NonNull
    public final ImageView ivFaq;
    
    @NonNull
    public final RelativeLayout balanceLayout;
    
    @NonNull
    public final ConstraintLayout priceContainer;
    
    /**
     * priceIcon is an AppCompatImageView, a subclass of ImageView, so ImageView methods apply to
     * it as to the other icons.
     */
    @NonNull
    public final AppCompatImageView priceIcon;
    
    @NonNull
    public final TextView priceLabel;
    
    @NonNull
    public final ConstraintLayout optionsContainer;
    
    @NonNull
    public final RecyclerView optionsList;
    
    @NonNull
    public final NestedScrollView scrollContent;
    
    @NonNull
    public final ConstraintLayout footerContainer;
    
    @NonNull
    public final TextView tvDailyUnlockLabel;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView balanceText;
    
    @NonNull
    public final TextView bonusText;
    
    @NonNull
    public final TextView priceDescText;
    
    @NonNull
    public final TextView costText;
    
    @NonNull
    public final TextView orText;
    
    @NonNull
    public final TextView discountText;
    
    @NonNull
    public final TextView expiryText;
    
    @NonNull
    public final TextView gratificationText;
    
    /**
     * viewHorizLeft, viewHorizRight and enableV2 are typed as plain View, so anything beyond View
     * methods needs a cast.
     */
    @NonNull
    public final View viewHorizLeft;
    
    @NonNull
    public final View viewHorizRight;
    
    @NonNull
    public final View enableV2;
    
    /**
     * Stores all thirty-two arguments in the same-named final fields. Many share a type (seven
     * ImageViews, eleven TextViews, four ConstraintLayouts, three plain Views), so a subclass that
     * swaps two of them in the call compiles but binds the wrong views.
     */
    protected WalletUnlockSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextRowBinding toolbar, ProgressRowBinding headerLayout, Button unlockButton,
            ConstraintLayout rootContainer, ImageView closeIcon, ImageView coinIcon,
            ImageView ivTimer, ImageView rewardIcon, ImageView infoIcon, ImageView arrowIcon,
            ImageView ivFaq, RelativeLayout balanceLayout, ConstraintLayout priceContainer,
            AppCompatImageView priceIcon, TextView priceLabel, ConstraintLayout optionsContainer,
            RecyclerView optionsList, NestedScrollView scrollContent,
            ConstraintLayout footerContainer, TextView tvDailyUnlockLabel, TextView subtitleText,
            TextView balanceText, TextView bonusText, TextView priceDescText,
            TextView costText, TextView orText, TextView discountText,
            TextView expiryText, TextView gratificationText, View viewHorizLeft, View viewHorizRight,
            View enableV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.unlockButton = unlockButton;
        this.rootContainer = rootContainer;
        this.closeIcon = closeIcon;
        this.coinIcon = coinIcon;
        this.ivTimer = ivTimer;
        this.rewardIcon = rewardIcon;
        this.infoIcon = infoIcon;
        this.arrowIcon = arrowIcon;
        this.ivFaq = ivFaq;
        this.balanceLayout = balanceLayout;
        this.priceContainer = priceContainer;
        this.priceIcon = priceIcon;
        this.priceLabel = priceLabel;
        this.optionsContainer = optionsContainer;
        this.optionsList = optionsList;
        this.scrollContent = scrollContent;
        this.footerContainer = footerContainer;
        this.tvDailyUnlockLabel = tvDailyUnlockLabel;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.bonusText = bonusText;
        this.priceDescText = priceDescText;
        this.costText = costText;
        this.orText = orText;
        this.discountText = discountText;
        this.expiryText = expiryText;
        this.gratificationText = gratificationText;
        this.viewHorizLeft = viewHorizLeft;
        this.viewHorizRight = viewHorizRight;
        this.enableV2 = enableV2;
    }
    
    @NonNull
    public static WalletUnlockSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WalletUnlockSheetBinding>inflateInternal(inflater, R.layout.sheet_wallet_unlock, null, false, component);
    }
    
    @NonNull
    public static WalletUnlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
