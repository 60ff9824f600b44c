/*
 * Holds three FrameLayouts, firstOption, secondOption and thirdOption, of the timeline options
 * view layout, and inflates it through ViewDataBinding. All three share one type, so a subclass
 * passing them to the protected constructor must keep their order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class TimelineOptionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout firstOption;
    
    @NonNull
    public final FrameLayout secondOption;
    
    @NonNull
    public final FrameLayout thirdOption;
    
    /**
     * The fields are final and set once; which view each option field refers to never changes
     * afterwards.
     */
    protected TimelineOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout firstOption, FrameLayout secondOption, FrameLayout thirdOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
    
    @NonNull
    public static TimelineOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TimelineOptionsBinding>inflateInternal(inflater, R.layout.timeline_options_view, root, attachToRoot, component);
    }
    
    @NonNull
    public static TimelineOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
