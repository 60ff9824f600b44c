package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.prinelix.novel.R;

/**
 * Base binding for the episode_analytics_screen layout: a LineChart, a SeekBar and many plain
 * texts and views. Fields and constructor parameters are in the same order, but there are no
 * textOne or textTwo fields; numbering of texts starts at textThree.
 */
public abstract class EpisodeAnalyticsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LineChart chart;
    public final TextView titleText;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    public final View viewFive;
    public final View viewSix;
    public final View viewSeven;
    public final View viewEight;
    public final View viewNine;
    public final TextView textThree;
    public final TextView textFour;
    public final FrameLayout frameLayout;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final View viewTen;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final LinearLayout linearLayout;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final SeekBar seekBar;
    public final TextView textTwenty;
    public final TextView textTwentyOne;
    public final TextView textTwentyTwo;
    public final FrameLayout frameTwo;
    public final TextView textTwentyThree;
    public final TextView textTwentyFour;
    public final TextView textTwentyFive;
    public final TextView textTwentySix;
    public final TextView textTwentySeven;
    public final TextView textTwentyEight;
    public final TextView textTwentyNine;
    public final View viewEleven;

    /**
     * Forty-four parameters, mostly TextView and View, in long same-typed runs. The compiler
     * accepts any swap within a run, so subclass calls must keep this exact order, or labels end
     * up bound to the wrong views.
     */
    protected EpisodeAnalyticsBinding(Object bindingComponent, View root, int localFieldCount
        , LineChart chart
        , TextView titleText
        , View viewOne
        , View viewTwo
        , View viewThree
        , View viewFour
        , View viewFive
        , View viewSix
        , View viewSeven
        , View viewEight
        , View viewNine
        , TextView textThree
        , TextView textFour
        , FrameLayout frameLayout
        , TextView textFive
        , TextView textSix
        , TextView textSeven
        , TextView textEight
        , TextView textNine
        , TextView textTen
        , TextView textEleven
        , TextView textTwelve
        , View viewTen
        , TextView textThirteen
        , TextView textFourteen
        , LinearLayout linearLayout
        , TextView textFifteen
        , TextView textSixteen
        , TextView textSeventeen
        , TextView textEighteen
        , TextView textNineteen
        , SeekBar seekBar
        , TextView textTwenty
        , TextView textTwentyOne
        , TextView textTwentyTwo
        , FrameLayout frameTwo
        , TextView textTwentyThree
        , TextView textTwentyFour
        , TextView textTwentyFive
        , TextView textTwentySix
        , TextView textTwentySeven
        , TextView textTwentyEight
        , TextView textTwentyNine
        , View viewEleven
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.titleText = titleText;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
        this.viewNine = viewNine;
        this.textThree = textThree;
        this.textFour = textFour;
        this.frameLayout = frameLayout;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.viewTen = viewTen;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.linearLayout = linearLayout;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.seekBar = seekBar;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.frameTwo = frameTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textTwentyNine = textTwentyNine;
        this.viewEleven = viewEleven;
    }

    @NonNull
    public static EpisodeAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is discarded and a null component is used.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static EpisodeAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated implementation extends this class;
        // otherwise it throws ClassCastException.
        return (EpisodeAnalyticsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.episode_analytics_screen, root, attachToRoot, bindingComponent);
    }
}
