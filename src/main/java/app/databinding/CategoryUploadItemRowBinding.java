/*
 * Gives typed access to the thumbnail image and title text of R.layout.category_upload_item_row.
 * Callers get an instance from inflate, which reaches ViewDataBinding.inflateInternal and casts
 * the result; the protected constructor takes the two views in the order image then text and
 * stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CategoryUploadItemRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;

    protected CategoryUploadItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    @NonNull
    public static CategoryUploadItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static CategoryUploadItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if the binding made for category_upload_item_row is of another
        // class; parent and attachToParent follow the usual LayoutInflater rules.
        return (CategoryUploadItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.category_upload_item_row, parent, attachToParent, component);
    }
}
