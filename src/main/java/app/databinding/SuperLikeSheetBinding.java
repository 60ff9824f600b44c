/*
 * Gives typed access to the container and text of R.layout.super_like_sheet. inflate takes no
 * parent: it always calls ViewDataBinding.inflateInternal with a null parent and attachToParent
 * false, then casts the result. The protected constructor stores the two views once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class SuperLikeSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView likeText;
    /**
     * A LinearLayout; nothing here says whether it is the object returned by getRoot.
     */
    @NonNull
    public final LinearLayout sheetContainer;

    protected SuperLikeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout sheetContainer, TextView likeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sheetContainer = sheetContainer;
        this.likeText = likeText;
    }

    @NonNull
    public static SuperLikeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static SuperLikeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Throws ClassCastException if super_like_sheet is bound to a different class.
        return (SuperLikeSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.super_like_sheet, null, false, component);
    }
}
