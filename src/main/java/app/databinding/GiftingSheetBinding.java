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

/**
 * Binding for sheet_gifting. It only has inflate overloads that take no parent, so the sheet is
 * always inflated detached.
 */
public abstract class GiftingSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button ctaButton;
    @NonNull
    public final android.widget.ImageView closeImage;

    /**
     * Twelve views are assigned in order. titleText, nameText, messageText and priceText are all
     * TextView, so their order matters.
     */
    protected GiftingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView titleText, Button ctaButton, ImageView closeImage,
            ConstraintLayout contentLayout, ImageView coverImage, CircularImageView avatarImage,
            RelativeLayout headerLayout, RecyclerView optionsList, TextView nameText,
            TextView messageText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.ctaButton = ctaButton;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.optionsList = optionsList;
        this.nameText = nameText;
        this.messageText = messageText;
        this.priceText = priceText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView avatarImage;

    /**
     * Passes a null parent and false, so the sheet is never attached on inflation.
     */
    @NonNull
    public static GiftingSheetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (GiftingSheetBinding) inflateInternal(inflater, R.layout.sheet_gifting, null,
                false, bindingComponent);
    }

    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    /**
     * Single-argument form. It delegates with a null component.
     */
    @NonNull
    public static GiftingSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionsList;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView priceText;
}
