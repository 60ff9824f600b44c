/*
 * Holds categoryContainer, iconContainer and titleText of the user preference category layout, and
 * inflates that layout without a parent. Both factories end in ViewDataBinding.inflateInternal
 * with a null root and attachToRoot false, so the caller attaches the returned root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PreferenceCategoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout categoryContainer;
    
    @NonNull
    public final FrameLayout iconContainer;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Stores the three views; none of them may be null.
     */
    protected PreferenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout categoryContainer, FrameLayout iconContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryContainer = categoryContainer;
        this.iconContainer = iconContainer;
        this.titleText = titleText;
    }
    
    @NonNull
    public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PreferenceCategoryBinding>inflateInternal(inflater, R.layout.user_preference_category_layout, null, false, component);
    }
    
    @NonNull
    public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
