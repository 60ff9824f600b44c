/*
 * Holds the views of R.layout.daily_schedule_unlock_screen: an app bar with a back control and
 * title, a nested scroll area, a header and two buttons. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with this layout id and cast the result to this class. The
 * protected constructor fills the final fields once, in parameter order.
 */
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

public abstract class DailyScheduleUnlockScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button doneBtn;
    @NonNull
    public final LinearLayout headerType1;
    /**
     * Declared sixth among the fields but passed as the last constructor argument, so position in
     * this field list says nothing about argument order.
     */
    @NonNull
    public final NestedScrollView unlockDailyScheduleView;
    @NonNull
    public final View showCompletionToolbar;
    @NonNull
    public final View showToolbarBg;
    @NonNull
    public final TextView showToolbarTitle;

    /**
     * continueButton and doneBtn are both Button, and showCompletionToolbar and showToolbarBg are both
     * View. Only their position in this list tells each pair apart.
     */
    protected DailyScheduleUnlockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, FrameLayout backButton, Button continueButton, Button doneBtn,
            LinearLayout headerType1, View showCompletionToolbar, View showToolbarBg,
            TextView showToolbarTitle, NestedScrollView unlockDailyScheduleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.doneBtn = doneBtn;
        this.headerType1 = headerType1;
        this.showCompletionToolbar = showCompletionToolbar;
        this.showToolbarBg = showToolbarBg;
        this.showToolbarTitle = showToolbarTitle;
        this.unlockDailyScheduleView = unlockDailyScheduleView;
    }

    /**
     * Sends a null component to the four-argument overload; attachToParent true adds the inflated
     * root to parent, while false only borrows parent's layout params.
     */
    @NonNull
    public static DailyScheduleUnlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static DailyScheduleUnlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast fails with ClassCastException if daily_schedule_unlock_screen yields another
        // binding class.
        return (DailyScheduleUnlockScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_screen, parent, attachToParent, component);
    }
}
