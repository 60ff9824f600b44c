package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

/**
 * Base binding for the show_creation_list_row layout, with a title, an image and a subtitle.
 */
public abstract class ShowCreationRowBinding extends androidx.databinding.ViewDataBinding {

    public final TextView episodeCount;
    public final ImageView showIcon;
    public final TextView showTitle;

    protected ShowCreationRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView episodeCount
        , ImageView showIcon
        , TextView showTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.episodeCount = episodeCount;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
    }

    @NonNull
    public static ShowCreationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component lookup result is ignored, so callers of this overload always
        // inflate with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ShowCreationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout producing a subclass of this type.
        return (ShowCreationRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.show_creation_list_row, root, attachToRoot, bindingComponent);
    }
}
