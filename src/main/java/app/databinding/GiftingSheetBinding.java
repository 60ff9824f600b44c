/*
 * Abstract binding for the sheet_gifting layout with twelve view fields, among them a RecyclerView
 * of options and a CircularImageView avatar. Both inflate methods create the layout with no parent
 * and without attaching it, so a caller that needs it inside a container must add getRoot()
 * itself. The subclass that inflateInternal builds fills the fields through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class GiftingSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout authorDetailLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button ctaButton;
    @NonNull
    public final android.widget.ImageView closeImage;

    /**
     * Twelve views are assigned in order. titleText, nameText, messageText and tvUnlockTitle are all
     * TextView, so their order matters.
     */
    protected GiftingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout authorDetailLayout, TextView titleText, Button ctaButton, ImageView closeImage,
            ConstraintLayout crossButtonLayout, ImageView coverImage, CircularImageView avatarImage,
            RelativeLayout profileImgLayout, RecyclerView optionsList, TextView nameText,
            TextView messageText, TextView tvUnlockTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorDetailLayout = authorDetailLayout;
        this.titleText = titleText;
        this.ctaButton = ctaButton;
        this.closeImage = closeImage;
        this.crossButtonLayout = crossButtonLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.profileImgLayout = profileImgLayout;
        // optionsList is only stored here; this class sets no adapter or layout manager on it.
        this.optionsList = optionsList;
        this.nameText = nameText;
        this.messageText = messageText;
        this.tvUnlockTitle = tvUnlockTitle;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout crossButtonLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView avatarImage;

    /**
     * A null parent with attachToRoot false returns the root unattached, and LayoutInflater does
     * not resolve its XML layout params against any parent.
     */
    @NonNull
    public static GiftingSheetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only if the layout id yields a GiftingSheetBinding subclass; otherwise it
        // throws ClassCastException.
        return (GiftingSheetBinding) inflateInternal(inflater, R.layout.sheet_gifting, null,
                false, bindingComponent);
    }

    @NonNull
    public final android.widget.RelativeLayout profileImgLayout;

    @NonNull
    public static GiftingSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as the two-argument form, with a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionsList;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView tvUnlockTitle;
}
