/*
 * Binds an options layout with a preview image, title and creator texts and two option rows,
 * stored as public final fields. Its inflate methods forward a null component to inflateInternal
 * with this layout id and cast the result.
 */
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
     * Fields are declared in a different order from the constructor parameters, and a subclass
     * must follow the parameter list.
     */
    public final TextView showOptionCreator;
    public final FrameLayout optionsRow1;
    public final FrameLayout optionsRow2;
    public final ImageView showOptionImage;
    public final TextView showOptionTitle;

    /**
     * The parameters optionsRow1 and optionsRow2 are both FrameLayouts, and showOptionCreator and
     * showOptionTitle are both TextViews. Swapped arguments compile but bind the wrong views.
     */
    protected ShowLongClickOptionsBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout optionsRow1,
            FrameLayout optionsRow2,
            TextView showOptionCreator,
            ImageView showOptionImage,
            TextView showOptionTitle
    ) {
        super(component, root, localFieldCount);
        this.optionsRow1 = optionsRow1;
        this.optionsRow2 = optionsRow2;
        this.showOptionCreator = showOptionCreator;
        this.showOptionImage = showOptionImage;
        this.showOptionTitle = showOptionTitle;
    }

    public static ShowLongClickOptionsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ShowLongClickOptionsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // With attachToParent false, the parent only lends layout parameters. The cast throws
        // ClassCastException if another binding class is registered for this layout id.
        return (ShowLongClickOptionsBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.show_long_click_options,
                parent,
                attachToParent,
                component
        );
    }
}
