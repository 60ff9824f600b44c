/*
 * Abstract binding base for a video feed widget layout. It holds a title text, a container frame
 * and a nested row binding as public final fields. Its static inflate methods create the concrete
 * binding by inflating the layout resource through the data binding framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class VideoFeedWidgetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final VideoShowFeedItemRowBinding innerLayout;
    @NonNull
    public final TextView titleText;

    protected VideoFeedWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, FrameLayout container, VideoShowFeedItemRowBinding innerLayout) {
        // Calls the framework constructor first, then assigns the three views, which subclasses
        // pass in already cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.innerLayout = innerLayout;
    }

    @NonNull
    public static VideoFeedWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload forwards to the four-argument form with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static VideoFeedWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding. The cast assumes
        // that binding is this type.
        return (VideoFeedWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_feed_widget_inner_layout, root, attachToRoot, component);
    }
}
