package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the daily_schedule_unlock_row_first layout. Each public field holds the view passed
 * in the matching constructor position, so the constructor argument order must follow the field
 * order.
 */
public abstract class DailyScheduleUnlockRowFirstBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final FrameLayout contentFrame;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final View separatorView;
    public final FrameLayout leftFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout rightFrame;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final ImageView badgeIconOne;
    public final ImageView badgeIconTwo;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;
    public final CardView cardFive;
    public final TextView countText;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;

    /**
     * Parameter names do not match the fields they fill, so go by position. For example, the
     * fourth view argument is titleText and the ninth is separatorView.
     */
    protected DailyScheduleUnlockRowFirstBinding(Object component, View data, int dataLength, LinearLayout cardView1, FrameLayout imageView, ImageView randomImageView,
                                              TextView dailyScheduleTitle, TextView paymentType, TextView noOfDaysLeft, TextView paymentMessage,
                                              TextView feedCount, View headerCard, FrameLayout detailsContainer, FrameLayout imageContainer,
                                              FrameLayout frameLayout2, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, CardView cardView2,
                                              CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6, TextView textView, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11) {
        super(component, data, dataLength);
        this.headerLayout = cardView1;
        this.contentFrame = imageView;
        this.iconImage = randomImageView;
        this.titleText = dailyScheduleTitle;
        this.subtitleText = paymentType;
        this.primaryText = noOfDaysLeft;
        this.secondaryText = paymentMessage;
        this.tertiaryText = feedCount;
        this.separatorView = headerCard;
        this.leftFrame = detailsContainer;
        this.centerFrame = imageContainer;
        this.rightFrame = frameLayout2;
        this.leftIcon = imageView2;
        this.centerIcon = imageView3;
        this.rightIcon = imageView4;
        this.badgeIconOne = imageView5;
        this.badgeIconTwo = imageView6;
        this.cardOne = cardView2;
        this.cardTwo = cardView3;
        this.cardThree = cardView4;
        this.cardFour = cardView5;
        this.cardFive = cardView6;
        this.countText = textView;
        this.imageOne = imageView7;
        this.imageTwo = imageView8;
        this.imageThree = imageView9;
        this.imageFour = imageView10;
        this.imageFive = imageView11;
    }

    /**
     * Inflates with no binding component. The default component is fetched, but its result is
     * dropped, so it never reaches the binding.
     */
    public static DailyScheduleUnlockRowFirstBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return DailyScheduleUnlockRowFirstBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * root and attachToRoot act as they do in LayoutInflater.inflate. With attachToRoot false, the
     * caller must add the returned root view to its parent.
     */
    public static DailyScheduleUnlockRowFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_row_first, root, attachToRoot, component);
    }
}
