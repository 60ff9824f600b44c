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
    public final LinearLayout blockHolder;
    public final FrameLayout changeBook;
    public final ImageView completeKnob;
    public final TextView episodeNumber;
    public final TextView episodeNumber1;
    public final TextView episodeNumber2;
    public final TextView episodeNumber3;
    public final TextView episodeNumber4;
    public final View incompleteKnob;
    public final FrameLayout knobHolder;
    public final FrameLayout playNowRefOriginal;
    public final FrameLayout showBackgroundSlate;
    public final ImageView showImage;
    public final ImageView showImage1;
    public final ImageView showImage2;
    public final ImageView showImage3;
    public final ImageView showImage4;
    public final CardView showImageWrapper;
    public final CardView showImageWrapper1;
    public final CardView showImageWrapper2;
    public final CardView showImageWrapper3;
    public final CardView showImageWrapper4;
    public final TextView stepTitle;
    public final ImageView tickDone;
    public final ImageView tickDone1;
    public final ImageView tickDone2;
    public final ImageView tickDone3;
    public final ImageView tickDone4;

    /**
     * Parameter names do not match the fields they fill, so go by position. For example, the
     * fourth view argument is episodeNumber and the ninth is incompleteKnob.
     */
    protected DailyScheduleUnlockRowFirstBinding(Object component, View data, int dataLength, LinearLayout cardView1, FrameLayout imageView, ImageView randomImageView,
                                              TextView dailyScheduleTitle, TextView paymentType, TextView noOfDaysLeft, TextView paymentMessage,
                                              TextView feedCount, View headerCard, FrameLayout detailsContainer, FrameLayout imageContainer,
                                              FrameLayout frameLayout2, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, CardView cardView2,
                                              CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6, TextView textView, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11) {
        super(component, data, dataLength);
        this.blockHolder = cardView1;
        this.changeBook = imageView;
        this.completeKnob = randomImageView;
        this.episodeNumber = dailyScheduleTitle;
        this.episodeNumber1 = paymentType;
        this.episodeNumber2 = noOfDaysLeft;
        this.episodeNumber3 = paymentMessage;
        this.episodeNumber4 = feedCount;
        this.incompleteKnob = headerCard;
        this.knobHolder = detailsContainer;
        this.playNowRefOriginal = imageContainer;
        this.showBackgroundSlate = frameLayout2;
        this.showImage = imageView2;
        this.showImage1 = imageView3;
        this.showImage2 = imageView4;
        this.showImage3 = imageView5;
        this.showImage4 = imageView6;
        this.showImageWrapper = cardView2;
        this.showImageWrapper1 = cardView3;
        this.showImageWrapper2 = cardView4;
        this.showImageWrapper3 = cardView5;
        this.showImageWrapper4 = cardView6;
        this.stepTitle = textView;
        this.tickDone = imageView7;
        this.tickDone1 = imageView8;
        this.tickDone2 = imageView9;
        this.tickDone3 = imageView10;
        this.tickDone4 = imageView11;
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
