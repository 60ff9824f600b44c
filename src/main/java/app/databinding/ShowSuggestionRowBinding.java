/*
 * Exposes the name text, rounded avatar image and description text of a suggestion row layout, and
 * offers factories to inflate it. inflate() takes a parent and an attach flag. It passes both,
 * with a null component, to inflateWithComponent(), which forwards them to the data-binding
 * inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;

public abstract class ShowSuggestionRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView descriptionText;
    protected ShowSuggestionRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView nameText,
            RoundedImageView avatarImage,
            TextView descriptionText
                                      ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.descriptionText = descriptionText;
    }
    @NonNull
    public static ShowSuggestionRowBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // With attachToRoot true, the row is added to root. With false, root only shapes the row's
        // layout params, and the caller adds the row later.
        return (ShowSuggestionRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.show_suggestion_row,
                root,
                attachToRoot,
                bindingComponent);
    }
    @NonNull
    public static ShowSuggestionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() runs, then the null-component overload is used.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
