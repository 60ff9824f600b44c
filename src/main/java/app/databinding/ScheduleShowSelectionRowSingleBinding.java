/*
 * Exposes the views of R.layout.schedule_show_selection_row_single: an image in a card, name,
 * ranking and counter texts, three circular images and two frame containers. inflate reaches
 * ViewDataBinding.inflateInternal and casts the result. The protected constructor assigns each
 * view once to a final field, taking parameters in alphabetical name order.
 */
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

public abstract class ScheduleShowSelectionRowSingleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addShow;
    @NonNull
    public final CardView showImageWrapper;
    @NonNull
    public final TextView totalUsers;
    @NonNull
    public final TextView selectShowNumberText;
    /**
     * fan1, fan2 and fan3 share the CircularImageView type and sit third to fifth in the
     * constructor; only their numbering and position keep them apart.
     */
    @NonNull
    public final CircularImageView fan1;
    @NonNull
    public final TextView rankingText;
    @NonNull
    public final CircularImageView fan2;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final TextView showName;
    @NonNull
    public final TextView recommendShowDesc;
    @NonNull
    public final FrameLayout topFansStrip;
    /**
     * A plain View here, while dot in UpdateCardRatingBinding is a LinearLayout; the same name has
     * different types across these bindings.
     */
    @NonNull
    public final View dot;
    @NonNull
    public final CircularImageView fan3;

    protected ScheduleShowSelectionRowSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout addShow, View dot, CircularImageView fan1, CircularImageView fan2, CircularImageView fan3,
            TextView rankingText, TextView recommendShowDesc, TextView selectShowNumberText,
            ImageView showImage, CardView showImageWrapper, TextView showName, FrameLayout topFansStrip, TextView totalUsers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addShow = addShow;
        this.dot = dot;
        this.fan1 = fan1;
        this.fan2 = fan2;
        this.fan3 = fan3;
        this.rankingText = rankingText;
        this.recommendShowDesc = recommendShowDesc;
        this.selectShowNumberText = selectShowNumberText;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
        this.showName = showName;
        this.topFansStrip = topFansStrip;
        this.totalUsers = totalUsers;
    }

    /**
     * Passes a null component; parent and attachToParent act as in LayoutInflater.inflate.
     */
    @NonNull
    public static ScheduleShowSelectionRowSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ScheduleShowSelectionRowSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if this layout's binding is not this class.
        return (ScheduleShowSelectionRowSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_show_selection_row_single, parent, attachToParent, component);
    }
}
