/*
 * Holds final references to the views of the display_settings_bottomsheet layout. Many of them
 * come in pairs where the second field has a New suffix, such as seekBar and seekBarNew or
 * brightnessContainer and brightnessContainerNew. Nothing here sets values on the views; the class
 * only stores them. A concrete subclass passes every view through the single protected
 * constructor, which hands the binding component, root view and local field count to
 * ViewDataBinding before the assignments. The three-argument inflate fetches the default component
 * and calls the four-argument form, which passes parent and attachToParent straight to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

public abstract class DisplaySettingsBottomsheetBinding extends ViewDataBinding {
    /**
     * automaticTv and automaticTvNew are separate TextViews taken from separate constructor
     * arguments. A change to one leaves the other untouched, and the same holds for every other
     * field that has a New twin.
     */
    public final TextView automaticTv;

    public final TextView automaticTvNew;

    public final ImageView backBtn;

    public final LinearLayout baseSettingsContainer;

    public final LinearLayout baseSettingsContainerNew;

    /**
     * firstPanel, brightnessContainer and brightnessContainerNew are three ConstraintLayout
     * parameters in a row in the constructor, so their order there is the only thing that keeps
     * each view in its own field.
     */
    public final ConstraintLayout firstPanel;

    public final ConstraintLayout brightnessContainer;

    public final ConstraintLayout brightnessContainerNew;

    public final ImageView brightnessTickIv;

    public final ImageView brightnessTickIvNew;

    public final TextView brightnessTv;

    public final TextView brightnessTvNew;

    public final TextView chapterNameTxt;

    public final ImageView shareIcon;

    public final TextView commentText;

    public final LinearLayout commentView;

    /**
     * completedPercentage and completedProgressbar, and their New twins, are stored as unrelated
     * views. This class does not keep the text and the bar in step, so code that shows progress
     * has to update each view it uses.
     */
    public final TextView completedPercentage;

    public final TextView completedPercentageNew;

    public final ProgressBar completedProgressbar;

    public final ProgressBar completedProgressbarNew;

    public final ImageView crossImg;

    public final CardView dark1;

    /**
     * directionBtnContainer is a ConstraintLayout while directionBtnContainerNew is a
     * LinearLayout. Code that builds or casts layout params for one cannot be reused on the other
     * unchanged.
     */
    public final ConstraintLayout directionBtnContainer;

    public final LinearLayout directionBtnContainerNew;

    public final LinearLayout display;

    public final ImageView displayBtnNew;

    public final ImageView displayIv;

    public final TextView displayTv;

    public final ImageView episodeNew;

    public final LinearLayout episodes;

    public final ImageView episodesIv;

    public final TextView episodesTv;

    public final ConstraintLayout fixedBottomContainer;

    public final ConstraintLayout fixedBottomContainerNew;

    /**
     * flexibleTopContainer and flexibleTopContainerNew differ in type the same way:
     * ConstraintLayout for the first, LinearLayout for the second.
     */
    public final ConstraintLayout flexibleTopContainer;

    public final LinearLayout flexibleTopContainerNew;

    public final ConstraintLayout headerContainerNew;

    /**
     * horizontalBtn is a RadioButton, which has a checked state, while horizontalButton is a plain
     * Button without one, so the two cannot stand in for each other. verticalBtn and
     * verticalButton split the same way.
     */
    public final RadioButton horizontalBtn;

    public final Button horizontalButton;

    public final ImageView icon;

    public final ConstraintLayout implicitPlaylistContainer;

    public final CardView light1;

    public final ImageView likeBtn;

    public final TextView likeText;

    public final LinearLayout likeView;

    public final CardView minusContainer;

    public final CardView minusContainerNew;

    /**
     * minusTv is a TextView but minusTvNew is an ImageView, so text set on the first has no
     * counterpart on the second. plusTv and plusTvNew differ in the same way.
     */
    public final TextView minusTv;

    public final ImageView minusTvNew;

    public final TextView playlist;

    public final CardView plusContainer;

    public final CardView plusContainerNew;

    public final TextView plusTv;

    public final ImageView plusTvNew;

    /**
     * For a RadioGroup, getCheckedRadioButtonId() returns -1 when no button in it is checked, so a
     * caller reading the selection must handle that case.
     */
    public final RadioGroup radioGroup;

    public final TextView readingStyleTv;

    public final TextView readingStyleTvNew;

    /**
     * seekBar and seekBarNew come from separate constructor arguments, and this class does not
     * link their progress or their listeners.
     */
    public final SeekBar seekBar;

    public final SeekBar seekBarNew;

    public final ImageView shareBtn;

    public final TextView shareText;

    public final LinearLayout shareView;

    public final LinearLayout stripLayout;

    public final ImageView sunnyHighIv;

    public final ImageView sunnyHighIvNew;

    public final ImageView sunnyLowIv;

    public final ImageView sunnyLowIvNew;

    public final TextView textSizeValueTv;

    public final TextView textSizeValueTvNew;

    /**
     * textsizeLineheightContainer is a ConstraintLayout and its New twin a LinearLayout, the third
     * container pair in this class whose two types differ.
     */
    public final ConstraintLayout textsizeLineheightContainer;

    public final LinearLayout textsizeLineheightContainerNew;

    public final TextView textsizeTv;

    public final TextView textsizeTvNew;

    public final LinearLayout themeContainer;

    public final ImageView themeIv;

    /**
     * A SwitchCompat reports its on state through isChecked(). It is a different view from
     * themeContainer and the theme text and image fields around it.
     */
    public final SwitchCompat themeSwitch;

    public final TextView themeTextTv;

    public final TextView themeTextTvNew;

    public final TextView themeTv;

    public final LinearLayout themes;

    public final RadioButton verticalBtn;

    public final Button verticalButton;

    /**
     * After the binding component, root view and local field count, the constructor takes
     * eighty-two views in the same order as the fields. Many neighbouring parameters share a type,
     * so a subclass that passes arguments out of order still compiles and puts views in the wrong
     * fields.
     */
    protected DisplaySettingsBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextView automaticTv, TextView automaticTvNew, ImageView backBtn,
                                                LinearLayout baseSettingsContainer, LinearLayout baseSettingsContainerNew,
                                                ConstraintLayout firstPanel, ConstraintLayout brightnessContainer, ConstraintLayout brightnessContainerNew,
                                                ImageView brightnessTickIv, ImageView brightnessTickIvNew, TextView brightnessTv, TextView brightnessTvNew,
                                                TextView chapterNameTxt, ImageView shareIcon, TextView commentText, LinearLayout commentView,
                                                TextView completedPercentage, TextView completedPercentageNew, ProgressBar completedProgressbar, ProgressBar completedProgressbarNew,
                                                ImageView crossImg, CardView dark1, ConstraintLayout directionBtnContainer,
                                                LinearLayout directionBtnContainerNew, LinearLayout display, ImageView displayBtnNew,
                                                ImageView displayIv, TextView displayTv, ImageView episodeNew,
                                                LinearLayout episodes, ImageView episodesIv, TextView episodesTv,
                                                ConstraintLayout fixedBottomContainer, ConstraintLayout fixedBottomContainerNew, ConstraintLayout flexibleTopContainer,
                                                LinearLayout flexibleTopContainerNew, ConstraintLayout headerContainerNew, RadioButton horizontalBtn,
                                                Button horizontalButton, ImageView icon, ConstraintLayout implicitPlaylistContainer,
                                                CardView light1, ImageView likeBtn, TextView likeText, LinearLayout likeView,
                                                CardView minusContainer, CardView minusContainerNew, TextView minusTv, ImageView minusTvNew,
                                                TextView playlist, CardView plusContainer, CardView plusContainerNew, TextView plusTv,
                                                ImageView plusTvNew, RadioGroup radioGroup, TextView readingStyleTv, TextView readingStyleTvNew,
                                                SeekBar seekBar, SeekBar seekBarNew, ImageView shareBtn, TextView shareText,
                                                LinearLayout shareView, LinearLayout stripLayout, ImageView sunnyHighIv, ImageView sunnyHighIvNew,
                                                ImageView sunnyLowIv, ImageView sunnyLowIvNew, TextView textSizeValueTv, TextView textSizeValueTvNew,
                                                ConstraintLayout textsizeLineheightContainer, LinearLayout textsizeLineheightContainerNew, TextView textsizeTv, TextView textsizeTvNew,
                                                LinearLayout themeContainer, ImageView themeIv, SwitchCompat themeSwitch, TextView themeTextTv,
                                                TextView themeTextTvNew, TextView themeTv, LinearLayout themes, RadioButton verticalBtn,
                                                Button verticalButton) {
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored exactly as received. A null argument leaves its field null, and
        // because the fields are final it cannot be corrected later.
        this.automaticTv = automaticTv;
        this.automaticTvNew = automaticTvNew;
        this.backBtn = backBtn;
        this.baseSettingsContainer = baseSettingsContainer;
        this.baseSettingsContainerNew = baseSettingsContainerNew;
        this.firstPanel = firstPanel;
        this.brightnessContainer = brightnessContainer;
        this.brightnessContainerNew = brightnessContainerNew;
        this.brightnessTickIv = brightnessTickIv;
        this.brightnessTickIvNew = brightnessTickIvNew;
        this.brightnessTv = brightnessTv;
        this.brightnessTvNew = brightnessTvNew;
        this.chapterNameTxt = chapterNameTxt;
        this.shareIcon = shareIcon;
        this.commentText = commentText;
        this.commentView = commentView;
        this.completedPercentage = completedPercentage;
        this.completedPercentageNew = completedPercentageNew;
        this.completedProgressbar = completedProgressbar;
        this.completedProgressbarNew = completedProgressbarNew;
        this.crossImg = crossImg;
        this.dark1 = dark1;
        this.directionBtnContainer = directionBtnContainer;
        this.directionBtnContainerNew = directionBtnContainerNew;
        this.display = display;
        this.displayBtnNew = displayBtnNew;
        this.displayIv = displayIv;
        this.displayTv = displayTv;
        this.episodeNew = episodeNew;
        this.episodes = episodes;
        this.episodesIv = episodesIv;
        this.episodesTv = episodesTv;
        this.fixedBottomContainer = fixedBottomContainer;
        this.fixedBottomContainerNew = fixedBottomContainerNew;
        this.flexibleTopContainer = flexibleTopContainer;
        this.flexibleTopContainerNew = flexibleTopContainerNew;
        this.headerContainerNew = headerContainerNew;
        this.horizontalBtn = horizontalBtn;
        this.horizontalButton = horizontalButton;
        this.icon = icon;
        this.implicitPlaylistContainer = implicitPlaylistContainer;
        this.light1 = light1;
        this.likeBtn = likeBtn;
        this.likeText = likeText;
        this.likeView = likeView;
        this.minusContainer = minusContainer;
        this.minusContainerNew = minusContainerNew;
        this.minusTv = minusTv;
        this.minusTvNew = minusTvNew;
        this.playlist = playlist;
        this.plusContainer = plusContainer;
        this.plusContainerNew = plusContainerNew;
        this.plusTv = plusTv;
        this.plusTvNew = plusTvNew;
        this.radioGroup = radioGroup;
        this.readingStyleTv = readingStyleTv;
        this.readingStyleTvNew = readingStyleTvNew;
        this.seekBar = seekBar;
        this.seekBarNew = seekBarNew;
        this.shareBtn = shareBtn;
        this.shareText = shareText;
        this.shareView = shareView;
        this.stripLayout = stripLayout;
        this.sunnyHighIv = sunnyHighIv;
        this.sunnyHighIvNew = sunnyHighIvNew;
        this.sunnyLowIv = sunnyLowIv;
        this.sunnyLowIvNew = sunnyLowIvNew;
        this.textSizeValueTv = textSizeValueTv;
        this.textSizeValueTvNew = textSizeValueTvNew;
        this.textsizeLineheightContainer = textsizeLineheightContainer;
        this.textsizeLineheightContainerNew = textsizeLineheightContainerNew;
        this.textsizeTv = textsizeTv;
        this.textsizeTvNew = textsizeTvNew;
        this.themeContainer = themeContainer;
        this.themeIv = themeIv;
        this.themeSwitch = themeSwitch;
        this.themeTextTv = themeTextTv;
        this.themeTextTvNew = themeTextTvNew;
        this.themeTv = themeTv;
        this.themes = themes;
        this.verticalBtn = verticalBtn;
        this.verticalButton = verticalButton;
    }

    /**
     * parent supplies the layout params for the inflated root. When attachToParent is true the
     * root is also added to parent; otherwise the caller adds it. A null parent with
     * attachToParent false leaves the root without layout params built from its layout_
     * attributes.
     */
    public static DisplaySettingsBottomsheetBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent,
                                                            Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.display_settings_bottomsheet,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Same as the four-argument overload with a null binding component, after calling DataBindingUtil.getDefaultComponent().
     */
    public static DisplaySettingsBottomsheetBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
}
