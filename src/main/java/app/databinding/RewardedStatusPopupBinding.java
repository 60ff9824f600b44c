/*
 * Holds primaryButton, secondaryButton, popupContainer, popupImage, titleText and messageText of
 * the rewarded status popup layout, and inflates that layout detached from any parent. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with a null root and attachToRoot false.
 * Whatever shows the popup must attach the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class RewardedStatusPopupBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    
    @NonNull
    public final Button secondaryButton;
    
    @NonNull
    public final ConstraintLayout popupContainer;
    
    @NonNull
    public final ImageView popupImage;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView messageText;
    
    /**
     * Stores the six views in the same-named final fields. Both the Buttons and the TextViews come
     * in same-typed pairs, so swapping either pair in the call would compile but bind the wrong
     * views.
     */
    protected RewardedStatusPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Button secondaryButton, ConstraintLayout popupContainer,
            ImageView popupImage, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.popupContainer = popupContainer;
        this.popupImage = popupImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    
    @NonNull
    public static RewardedStatusPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RewardedStatusPopupBinding>inflateInternal(inflater, R.layout.rewarded_status_popup, null, false, component);
    }
    
    @NonNull
    public static RewardedStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
