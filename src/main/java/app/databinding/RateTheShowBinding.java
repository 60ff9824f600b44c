package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for rate_the_show_screen, which holds three rating bars, one review input, and numbered
 * frames, labels and views.
 */
public abstract class RateTheShowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout sheetFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    @NonNull
    public final android.widget.FrameLayout secondFrame;
    @NonNull
    public final android.widget.EditText reviewInput;
    @NonNull
    public final android.widget.FrameLayout thirdFrame;
    @NonNull
    public final android.widget.FrameLayout fourthFrame;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView fourthLabel;
    @NonNull
    public final android.view.View firstView;
    @NonNull
    public final android.view.View secondView;
    @NonNull
    public final android.view.View thirdView;
    @NonNull
    public final android.view.View fourthView;
    @NonNull
    public final android.widget.TextView fifthLabel;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView sixthLabel;
    @NonNull
    public final android.widget.TextView seventhLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar secondRatingBar;
    @NonNull
    public final android.widget.FrameLayout fifthFrame;
    @NonNull
    public final android.widget.TextView eighthLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar thirdRatingBar;
    @NonNull
    public final android.widget.FrameLayout sixthFrame;
    @NonNull
    public final android.widget.FrameLayout seventhFrame;

    /**
     * Arguments are assigned by position. Many share a type, such as FrameLayout, TextView, View
     * and AppCompatRatingBar, so swapping two of the same type still compiles but binds the wrong
     * widget.
     */
    protected RateTheShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout sheetFrame, AppCompatRatingBar ratingBar, FrameLayout secondFrame,
            EditText reviewInput, FrameLayout thirdFrame, FrameLayout fourthFrame,
            TextView firstLabel, TextView secondLabel, ScrollView scrollView, TextView thirdLabel,
            TextView fourthLabel, View firstView, View secondView, View thirdView, View fourthView,
            TextView fifthLabel, ImageView image, TextView sixthLabel, TextView seventhLabel,
            AppCompatRatingBar secondRatingBar, FrameLayout fifthFrame, TextView eighthLabel,
            AppCompatRatingBar thirdRatingBar, FrameLayout sixthFrame, FrameLayout seventhFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sheetFrame = sheetFrame;
        this.ratingBar = ratingBar;
        this.secondFrame = secondFrame;
        this.reviewInput = reviewInput;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.scrollView = scrollView;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthLabel = fifthLabel;
        this.image = image;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.secondRatingBar = secondRatingBar;
        this.fifthFrame = fifthFrame;
        this.eighthLabel = eighthLabel;
        this.thirdRatingBar = thirdRatingBar;
        this.sixthFrame = sixthFrame;
        this.seventhFrame = seventhFrame;
    }

    /**
     * Calls the four-argument overload with a null component after touching the default component.
     */
    @NonNull
    public static RateTheShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates rate_the_show_screen and casts the result. May return null.
     */
    @Nullable
    public static RateTheShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RateTheShowBinding) inflateInternal(inflater, R.layout.rate_the_show_screen, root, attachToRoot, bindingComponent);
    }
}
