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
    public final TextView noCommentsDescription;
    public final ImageView noCommentsImageView;
    public final TextView noCommentsTextView;
    public final LinearLayout contentLayout;

    /**
     * The parameter named contentLayout fills noCommentsTextView, a TextView. The field contentLayout
     * takes mainView.
     */
    protected TitleIconRowBinding(Object component, View data, int dataLength, TextView faqTouTView, ImageView resetCodeIcon, TextView contentLayout, LinearLayout mainView) {
        super(component, data, dataLength);
        this.noCommentsDescription = faqTouTView;
        this.noCommentsImageView = resetCodeIcon;
        this.noCommentsTextView = contentLayout;
        this.contentLayout = mainView;
    }
}
