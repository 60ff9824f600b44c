/*
 * Holds the close image, action button, title and message views of R.layout.sheet_blocked_content.
 * Unlike the list-row bindings, its inflate methods take no parent, so the layout is always
 * inflated detached. Callers attach getRoot() wherever the sheet is shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class SheetBlockedContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView titleText;

    protected SheetBlockedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, AppCompatImageView closeImage,
            AppCompatTextView titleText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static SheetBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static SheetBlockedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, LayoutInflater applies no parent's layout
        // params to the root; the container that later receives the view decides its size.
        return (SheetBlockedContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_blocked_content, null, false, component);
    }
}
