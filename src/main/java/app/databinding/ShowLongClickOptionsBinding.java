package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Generated bindings for {@code show_long_click_options.xml}.
 */
public abstract class ShowLongClickOptionsBinding extends ViewDataBinding {

    /**
     * Field order differs from the constructor's; match the parameters when creating a subclass.
     */
    public final TextView deleteText;
    public final FrameLayout optionsContainer;
    public final FrameLayout deleteFrame;
    public final ImageView reportIcon;
    public final TextView reportText;

    /**
     * The two FrameLayout parameters are adjacent, so swapping them compiles but mixes up the
     * container and the delete frame.
     */
    protected ShowLongClickOptionsBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout optionsContainer,
            FrameLayout deleteFrame,
            TextView deleteText,
            ImageView reportIcon,
            TextView reportText
    ) {
        super(component, root, localFieldCount);
        this.optionsContainer = optionsContainer;
        this.deleteFrame = deleteFrame;
        this.deleteText = deleteText;
        this.reportIcon = reportIcon;
        this.reportText = reportText;
    }

    public static ShowLongClickOptionsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The call has no used result; the null component passed next is what counts.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ShowLongClickOptionsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // Inflates show_long_click_options, attaching to parent only when attachToParent is true.
        return (ShowLongClickOptionsBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.show_long_click_options,
                parent,
                attachToParent,
                component
        );
    }
}
