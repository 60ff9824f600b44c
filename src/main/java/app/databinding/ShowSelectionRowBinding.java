/*
 * Abstract binding for show_selection_row with a title, a subtitle and a check image; inflate gets
 * the subclass from inflateInternal, and the protected constructor stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ShowSelectionRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * titleText is first and subtitleText third, both TextView, so swapping them in a subclass
     * call compiles but shows each text in the other's place.
     */
    protected ShowSelectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView checkImage, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkImage = checkImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ShowSelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static ShowSelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true adds the row to root; the cast fails with
        // ClassCastException for any other binding class.
        return (ShowSelectionRowBinding) inflateInternal(inflater, R.layout.show_selection_row,
                root, attachToRoot, bindingComponent);
    }
}
