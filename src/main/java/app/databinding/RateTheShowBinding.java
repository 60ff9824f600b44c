/*
 * Abstract binding for the rate_the_show_screen layout, exposing twenty-five views: three
 * AppCompatRatingBar widgets, an EditText, eight TextViews, seven FrameLayouts, four plain
 * separator Views, an ImageView and the ScrollView field rateTheShowRoot. The protected
 * constructor takes them in alphabetical order of field name and copies each one to its field.
 * inflate gets the subclass instance through inflateInternal.
 */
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

public abstract class RateTheShowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout backButton;
    /**
     * editingRatingBar, storyRatingBar and voiceRatingBar share a type, so only their place in the
     * constructor keeps each rating tied to its own bar.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar editingRatingBar;
    @NonNull
    public final android.widget.FrameLayout editingReview;
    /**
     * edtReview is the only editable view here, and this class never reads its text.
     */
    @NonNull
    public final android.widget.EditText edtReview;
    @NonNull
    public final android.widget.FrameLayout layout1;
    @NonNull
    public final android.widget.FrameLayout overallRating;
    @NonNull
    public final android.widget.TextView overallRatingText;
    @NonNull
    public final android.widget.TextView postReview;
    @NonNull
    public final android.widget.ScrollView rateTheShowRoot;
    @NonNull
    public final android.widget.TextView rateThisShowTitle;
    @NonNull
    public final android.widget.TextView rateUserName;
    /**
     * sep1 to sep4 are typed as plain View, so they accept any view, and only the argument
     * position tells them apart.
     */
    @NonNull
    public final android.view.View sep1;
    @NonNull
    public final android.view.View sep2;
    @NonNull
    public final android.view.View sep3;
    @NonNull
    public final android.view.View sep4;
    @NonNull
    public final android.widget.TextView showName;
    @NonNull
    public final android.widget.ImageView showRateImage;
    @NonNull
    public final android.widget.TextView soundEffectText;
    @NonNull
    public final android.widget.TextView storyPlotText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar storyRatingBar;
    @NonNull
    public final android.widget.FrameLayout storyReview;
    @NonNull
    public final android.widget.TextView voiceQualityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar voiceRatingBar;
    @NonNull
    public final android.widget.FrameLayout voiceReview;
    @NonNull
    public final android.widget.FrameLayout writeAReview;

    /**
     * The parameters follow field-name order. Because eight are TextView and seven are
     * FrameLayout, a misplaced argument among those compiles and binds the wrong widget. For
     * example, passing voiceQualityText where storyPlotText belongs puts each label's text in the
     * other's place.
     */
    protected RateTheShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout backButton, AppCompatRatingBar editingRatingBar, FrameLayout editingReview,
            EditText edtReview, FrameLayout layout1, FrameLayout overallRating,
            TextView overallRatingText, TextView postReview, ScrollView rateTheShowRoot, TextView rateThisShowTitle,
            TextView rateUserName, View sep1, View sep2, View sep3, View sep4,
            TextView showName, ImageView showRateImage, TextView soundEffectText, TextView storyPlotText,
            AppCompatRatingBar storyRatingBar, FrameLayout storyReview, TextView voiceQualityText,
            AppCompatRatingBar voiceRatingBar, FrameLayout voiceReview, FrameLayout writeAReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editingRatingBar = editingRatingBar;
        this.editingReview = editingReview;
        this.edtReview = edtReview;
        this.layout1 = layout1;
        this.overallRating = overallRating;
        this.overallRatingText = overallRatingText;
        this.postReview = postReview;
        this.rateTheShowRoot = rateTheShowRoot;
        this.rateThisShowTitle = rateThisShowTitle;
        this.rateUserName = rateUserName;
        this.sep1 = sep1;
        this.sep2 = sep2;
        this.sep3 = sep3;
        this.sep4 = sep4;
        this.showName = showName;
        this.showRateImage = showRateImage;
        this.soundEffectText = soundEffectText;
        this.storyPlotText = storyPlotText;
        this.storyRatingBar = storyRatingBar;
        this.storyReview = storyReview;
        this.voiceQualityText = voiceQualityText;
        this.voiceRatingBar = voiceRatingBar;
        this.voiceReview = voiceReview;
        this.writeAReview = writeAReview;
    }

    @NonNull
    public static RateTheShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static RateTheShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true with a non-null root adds the screen to root; the cast throws
        // ClassCastException if the layout yields another binding class.
        return (RateTheShowBinding) inflateInternal(inflater, R.layout.rate_the_show_screen, root, attachToRoot, bindingComponent);
    }
}
