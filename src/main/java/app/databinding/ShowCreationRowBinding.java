/*
 * Gives typed access to a list row of the show_creation_list_row layout: a title text, a subtitle
 * text and an image. Rows are inflated through the static methods, which forward to
 * inflateInternal with the caller's parent and attach flag. The constructor stores the three views
 * in public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public abstract class ShowCreationRowBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final ImageView imageView;
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextViews, so passing them in swapped order compiles but
     * shows each string in the other's place.
     */
    protected ShowCreationRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView imageView
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ShowCreationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ShowCreationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ShowCreationRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.show_creation_list_row, root, attachToRoot, bindingComponent);
    }
}
