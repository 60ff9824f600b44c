package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Holds one view reference per child of R.layout.schedule_show_selection_row_single. Every field
 * is final and set once in the constructor, so a view replaced later in the hierarchy is not
 * reflected here.
 */
public abstract class ScheduleShowSelectionRowSingleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final CircularImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircularImageView secondAvatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final View separator;
    @NonNull
    public final CircularImageView thirdAvatarImage;

    /**
     * The view parameters are listed in a different order from the fields. A subclass must pass
     * them in this parameter order, because a swap between two parameters of the same type, such
     * as the three CircularImageView or four TextView arguments, still compiles but binds the
     * wrong view.
     */
    protected ScheduleShowSelectionRowSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout badgeFrame, View separator, CircularImageView avatarImage, CircularImageView secondAvatar, CircularImageView thirdAvatar,
            TextView titleText, TextView subtitleText, TextView durationText,
            ImageView iconImage, CardView cardView, TextView statusText, FrameLayout rootFrame, TextView countText) {
        // The superclass must receive the root and local field count before any field is set,
        // since those values drive its rebind bookkeeping.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeFrame = badgeFrame;
        this.separator = separator;
        this.avatarImage = avatarImage;
        this.secondAvatarImage = secondAvatar;
        this.thirdAvatarImage = thirdAvatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.statusText = statusText;
        this.rootFrame = rootFrame;
        this.countText = countText;
    }

    /**
     * Passes null as the component, so the instance gets no DataBindingComponent. Pass a parent
     * with attachToParent false to get correct layout params without adding the row, which a
     * RecyclerView adapter requires.
     */
    @NonNull
    public static ScheduleShowSelectionRowSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ScheduleShowSelectionRowSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only while R.layout.schedule_show_selection_row_single maps to a subclass
        // of this type. Pointing it at another layout fails here with a ClassCastException.
        return (ScheduleShowSelectionRowSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_show_selection_row_single, parent, attachToParent, component);
    }
}
