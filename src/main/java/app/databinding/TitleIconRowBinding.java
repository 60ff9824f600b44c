package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row binding with no inflate helpers. Views arrive in constructor order.
 */
public abstract class TitleIconRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView detailText;
    public final LinearLayout contentLayout;

    /**
     * The parameter named contentLayout fills detailText, a TextView. The field contentLayout
     * takes mainView.
     */
    protected TitleIconRowBinding(Object component, View data, int dataLength, TextView faqTouTView, ImageView resetCodeIcon, TextView contentLayout, LinearLayout mainView) {
        super(component, data, dataLength);
        this.titleText = faqTouTView;
        this.iconImage = resetCodeIcon;
        this.detailText = contentLayout;
        this.contentLayout = mainView;
    }
}
