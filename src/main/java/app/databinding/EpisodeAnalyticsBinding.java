/*
 * Gives typed access to the views of the episode_analytics_screen layout: a line chart, a seek
 * bar, two framed info sections and many text and separator views. All forty-four views are passed
 * into the protected constructor and stored in public final fields. The static inflate methods
 * produce the concrete instance through inflateInternal, optionally inside a caller-supplied
 * parent.
 */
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

public abstract class EpisodeAnalyticsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LineChart lineChart;
    public final TextView titleText;
    /**
     * The nine detailSep views and gradientSep are typed as plain View, so only View methods such
     * as visibility and background are available on them without a cast.
     */
    public final View detailSep1;
    public final View detailSep2;
    public final View detailSep3;
    public final View detailSep4;
    public final View detailSep5;
    public final View detailSep6;
    public final View detailSep7;
    public final View detailSep8;
    public final View detailSep9;
    public final TextView textThree;
    public final TextView episodeDurationLabel;
    /**
     * episodeInfoLabel and showInfoLabel are FrameLayouts, not TextViews, despite sitting among
     * text fields. Calling setText on them requires reaching a child view.
     */
    public final FrameLayout episodeInfoLabel;
    public final TextView textFive;
    public final TextView episodePlaysLabel;
    public final TextView textSeven;
    public final TextView episodeShareLabel;
    public final TextView textNine;
    public final TextView episodeTitleLabel;
    public final TextView textEleven;
    public final TextView episodeUploadedLabel;
    public final View gradientSep;
    public final TextView textThirteen;
    public final TextView labelInSeconds;
    public final LinearLayout linearLayout;
    public final TextView listeningTime;
    public final TextView textSixteen;
    public final TextView marksOutOff;
    public final TextView textEighteen;
    public final TextView textNineteen;
    /**
     * This is the only SeekBar in the binding. Its progress and the text fields around it are set
     * by whatever code holds this binding, not by this class.
     */
    public final SeekBar seekBar;
    public final TextView remainingUser;
    public final TextView textTwentyOne;
    public final TextView showDurationLabel;
    public final FrameLayout showInfoLabel;
    public final TextView textTwentyThree;
    public final TextView showPlaysLabel;
    public final TextView textTwentyFive;
    public final TextView showPlaytimeLabel;
    public final TextView textTwentySeven;
    public final TextView showTitleLabel;
    public final TextView textView5;
    public final View view5;

    /**
     * Of the forty-four parameters, twenty-eight are TextViews and ten are plain Views. A mix-up
     * among those compiles without error but wires the wrong view to a field, so new parameters
     * must keep the same position as the constructor call that supplies them.
     */
    protected EpisodeAnalyticsBinding(Object bindingComponent, View root, int localFieldCount
        , LineChart lineChart
        , TextView titleText
        , View detailSep1
        , View detailSep2
        , View detailSep3
        , View detailSep4
        , View detailSep5
        , View detailSep6
        , View detailSep7
        , View detailSep8
        , View detailSep9
        , TextView textThree
        , TextView episodeDurationLabel
        , FrameLayout episodeInfoLabel
        , TextView textFive
        , TextView episodePlaysLabel
        , TextView textSeven
        , TextView episodeShareLabel
        , TextView textNine
        , TextView episodeTitleLabel
        , TextView textEleven
        , TextView episodeUploadedLabel
        , View gradientSep
        , TextView textThirteen
        , TextView labelInSeconds
        , LinearLayout linearLayout
        , TextView listeningTime
        , TextView textSixteen
        , TextView marksOutOff
        , TextView textEighteen
        , TextView textNineteen
        , SeekBar seekBar
        , TextView remainingUser
        , TextView textTwentyOne
        , TextView showDurationLabel
        , FrameLayout showInfoLabel
        , TextView textTwentyThree
        , TextView showPlaysLabel
        , TextView textTwentyFive
        , TextView showPlaytimeLabel
        , TextView textTwentySeven
        , TextView showTitleLabel
        , TextView textView5
        , View view5
    ) {
        // The super call must come first in Java, so the fields below are still unset while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
        this.titleText = titleText;
        this.detailSep1 = detailSep1;
        this.detailSep2 = detailSep2;
        this.detailSep3 = detailSep3;
        this.detailSep4 = detailSep4;
        this.detailSep5 = detailSep5;
        this.detailSep6 = detailSep6;
        this.detailSep7 = detailSep7;
        this.detailSep8 = detailSep8;
        this.detailSep9 = detailSep9;
        this.textThree = textThree;
        this.episodeDurationLabel = episodeDurationLabel;
        this.episodeInfoLabel = episodeInfoLabel;
        this.textFive = textFive;
        this.episodePlaysLabel = episodePlaysLabel;
        this.textSeven = textSeven;
        this.episodeShareLabel = episodeShareLabel;
        this.textNine = textNine;
        this.episodeTitleLabel = episodeTitleLabel;
        this.textEleven = textEleven;
        this.episodeUploadedLabel = episodeUploadedLabel;
        this.gradientSep = gradientSep;
        this.textThirteen = textThirteen;
        this.labelInSeconds = labelInSeconds;
        this.linearLayout = linearLayout;
        this.listeningTime = listeningTime;
        this.textSixteen = textSixteen;
        this.marksOutOff = marksOutOff;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.seekBar = seekBar;
        this.remainingUser = remainingUser;
        this.textTwentyOne = textTwentyOne;
        this.showDurationLabel = showDurationLabel;
        this.showInfoLabel = showInfoLabel;
        this.textTwentyThree = textTwentyThree;
        this.showPlaysLabel = showPlaysLabel;
        this.textTwentyFive = textTwentyFive;
        this.showPlaytimeLabel = showPlaytimeLabel;
        this.textTwentySeven = textTwentySeven;
        this.showTitleLabel = showTitleLabel;
        this.textView5 = textView5;
        this.view5 = view5;
    }

    @NonNull
    public static EpisodeAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static EpisodeAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true with a non-null root adds the inflated view to root as well as
        // returning the binding for it.
        return (EpisodeAnalyticsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.episode_analytics_screen, root, attachToRoot, bindingComponent);
    }
}
