/*
 * Gives typed access to coverImage and selectedIcon in the cover image select row, and inflates
 * that layout through ViewDataBinding. The class is abstract, so every instance is a subclass that
 * passes both ImageViews to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CoverImageSelectRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    
    @NonNull
    public final ImageView selectedIcon;
    
    /**
     * Both views are required to be non-null; they are stored after ViewDataBinding has set up the
     * root.
     */
    protected CoverImageSelectRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, ImageView selectedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.selectedIcon = selectedIcon;
    }
    
    @NonNull
    public static CoverImageSelectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CoverImageSelectRowBinding>inflateInternal(inflater, R.layout.cover_image_select_row, root, attachToRoot, component);
    }
    
    @NonNull
    public static CoverImageSelectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
