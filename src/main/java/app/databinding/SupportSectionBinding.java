/*
 * Abstract binding for item_support_section holding an icon ImageView and a title TextView. The
 * three-argument inflate forwards a null binding component to the four-argument form, which
 * inflates the layout through inflateInternal and casts the result. The subclass created this way
 * passes both views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class SupportSectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    protected SupportSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public static SupportSectionBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static SupportSectionBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When root is null, attachToRoot has no effect and the view is returned detached.
        return (SupportSectionBinding) inflateInternal(inflater, R.layout.item_support_section,
                root, attachToRoot, bindingComponent);
    }
}
