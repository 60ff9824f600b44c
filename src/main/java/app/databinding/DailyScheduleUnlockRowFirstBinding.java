/*
 * Gives typed access to the 28 views of the daily_schedule_unlock_row_first layout, which is built
 * from a block holder, a knob area and one slot repeated five times. Each slot has an episode
 * number text, a show image, a card wrapper and a tick image. The protected constructor stores
 * every view argument positionally into a final field. The static inflate pair turns the layout
 * resource into a binding, and the shorter form forwards with a null component.
 */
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

public abstract class DailyScheduleUnlockRowFirstBinding extends ViewDataBinding {
    public final LinearLayout blockHolder;
    public final FrameLayout changeBook;
    /**
     * completeKnob is an ImageView, while incompleteKnob is declared as a plain View, so only
     * completeKnob can take image calls without a cast.
     */
    public final ImageView completeKnob;
    /**
     * In each of the four repeated groups, the suffix runs from none through 4. Code that walks
     * the slots must treat the unsuffixed field as the first of five, for example episodeNumber,
     * then episodeNumber1 up to episodeNumber4.
     */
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
    /**
     * The wrappers are CardViews holding the matching showImage fields by name. Hiding a wrapper
     * instead of the image also hides the card frame around it.
     */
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
     * Views map by position: the fourth view argument is episodeNumber and the ninth is
     * incompleteKnob.
     */
    protected DailyScheduleUnlockRowFirstBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout blockHolder, FrameLayout changeBook, ImageView completeKnob,
                                              TextView episodeNumber, TextView episodeNumber1, TextView episodeNumber2, TextView episodeNumber3,
                                              TextView episodeNumber4, View incompleteKnob, FrameLayout knobHolder, FrameLayout playNowRefOriginal,
                                              FrameLayout showBackgroundSlate, ImageView showImage, ImageView showImage1, ImageView showImage2, ImageView showImage3, ImageView showImage4, CardView showImageWrapper,
                                              CardView showImageWrapper1, CardView showImageWrapper2, CardView showImageWrapper3, CardView showImageWrapper4, TextView stepTitle, ImageView tickDone, ImageView tickDone1, ImageView tickDone2, ImageView tickDone3, ImageView tickDone4) {
        // The superclass is initialized before the 28 assignments, so none of these fields is read
        // during the super call.
        super(bindingComponent, root, localFieldCount);
        this.blockHolder = blockHolder;
        this.changeBook = changeBook;
        this.completeKnob = completeKnob;
        this.episodeNumber = episodeNumber;
        this.episodeNumber1 = episodeNumber1;
        this.episodeNumber2 = episodeNumber2;
        this.episodeNumber3 = episodeNumber3;
        this.episodeNumber4 = episodeNumber4;
        this.incompleteKnob = incompleteKnob;
        this.knobHolder = knobHolder;
        this.playNowRefOriginal = playNowRefOriginal;
        this.showBackgroundSlate = showBackgroundSlate;
        this.showImage = showImage;
        this.showImage1 = showImage1;
        this.showImage2 = showImage2;
        this.showImage3 = showImage3;
        this.showImage4 = showImage4;
        this.showImageWrapper = showImageWrapper;
        this.showImageWrapper1 = showImageWrapper1;
        this.showImageWrapper2 = showImageWrapper2;
        this.showImageWrapper3 = showImageWrapper3;
        this.showImageWrapper4 = showImageWrapper4;
        this.stepTitle = stepTitle;
        this.tickDone = tickDone;
        this.tickDone1 = tickDone1;
        this.tickDone2 = tickDone2;
        this.tickDone3 = tickDone3;
        this.tickDone4 = tickDone4;
    }

    /**
     * bl controls whether the inflated row is attached to viewGroup at once. List adapters usually
     * pass false and let the list attach the row.
     */
    public static DailyScheduleUnlockRowFirstBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return DailyScheduleUnlockRowFirstBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * Inflates R.layout.daily_schedule_unlock_row_first through inflateInternal. The returned
     * object is a concrete subclass whose constructor filled the fields above.
     */
    public static DailyScheduleUnlockRowFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_row_first, root, attachToRoot, component);
    }
}
