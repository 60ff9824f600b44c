package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prinelix.novel.R;

/**
 * View references for R.layout.daily_schedule_unlock_screen, which has two buttons and two plain
 * divider views.
 */
public abstract class DailyScheduleUnlockScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;

    /**
     * primaryButton and secondaryButton are both Button, and topDivider and bottomDivider are both
     * View. Only their position in this list tells each pair apart.
     */
    protected DailyScheduleUnlockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, FrameLayout contentFrame, Button primaryButton, Button secondaryButton,
            LinearLayout buttonContainer, View topDivider, View bottomDivider,
            TextView titleText, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }

    /**
     * Passes a null component. With attachToParent false, the caller adds the returned root.
     */
    @NonNull
    public static DailyScheduleUnlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static DailyScheduleUnlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DailyScheduleUnlockScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_screen, parent, attachToParent, component);
    }
}
