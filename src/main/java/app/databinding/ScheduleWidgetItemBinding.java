/*
 * Abstract binding for schedule_widget_individual_component with six view fields: a time label,
 * icon and status images, the icon's FrameLayout, a CardView and a plain View named timeBreak.
 * Instances come from inflate through inflateInternal, whose subclass passes the views to the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ScheduleWidgetItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.FrameLayout iconFrame;
    @NonNull
    public final android.widget.ImageView statusImage;

    /**
     * iconImage and statusImage are both ImageView, in second and fourth place, so the subclass
     * call must keep them there.
     */
    protected ScheduleWidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView timeText, ImageView iconImage, FrameLayout iconFrame, ImageView statusImage,
            CardView cardView, View timeBreak) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.iconFrame = iconFrame;
        this.statusImage = statusImage;
        this.cardView = cardView;
        this.timeBreak = timeBreak;
    }

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.view.View timeBreak;

    @NonNull
    public static ScheduleWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static ScheduleWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With a null root the item comes back detached; the cast throws ClassCastException for a
        // binding of another class.
        return (ScheduleWidgetItemBinding) inflateInternal(inflater,
                R.layout.schedule_widget_individual_component, root, attachToRoot,
                bindingComponent);
    }
}
