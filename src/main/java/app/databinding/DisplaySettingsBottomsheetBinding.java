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

/**
 * Binding for the display_settings_bottomsheet layout. It holds one final field per view, and each
 * is set exactly once in the constructor.
 */
public abstract class DisplaySettingsBottomsheetBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView coverImage;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final ConstraintLayout firstPanel;

    public final ConstraintLayout secondPanel;

    public final ConstraintLayout thirdPanel;

    public final ImageView playIcon;

    public final ImageView pauseIcon;

    public final TextView durationText;

    public final TextView elapsedText;

    public final TextView speedText;

    public final ImageView shareIcon;

    public final TextView countText;

    public final LinearLayout actionContainer;

    public final TextView errorText;

    public final TextView messageText;

    public final ProgressBar loadingBar;

    public final ProgressBar progressBar;

    public final ImageView checkIcon;

    public final CardView infoCard;

    public final ConstraintLayout headerPanel;

    public final LinearLayout itemContainer;

    public final LinearLayout footerContainer;

    public final ImageView expandIcon;

    public final ImageView collapseIcon;

    public final TextView labelText;

    public final ImageView closeIcon;

    public final LinearLayout optionsContainer;

    public final ImageView moreIcon;

    public final TextView hintText;

    public final ConstraintLayout stepPanelOne;

    public final ConstraintLayout stepPanelTwo;

    public final ConstraintLayout stepPanelThree;

    public final LinearLayout toggleContainer;

    public final ConstraintLayout sectionPanel;

    public final RadioButton radioOne;

    public final Button confirmButton;

    public final ImageView backIcon;

    public final ConstraintLayout contentPanel;

    public final CardView avatarCard;

    public final ImageView badgeIcon;

    public final TextView nameText;

    public final LinearLayout buttonContainer;

    public final CardView topCard;

    public final CardView bottomCard;

    public final TextView priceText;

    public final ImageView starIcon;

    public final TextView ratingText;

    public final CardView leftCard;

    public final CardView rightCard;

    public final TextView discountText;

    public final ImageView arrowIcon;

    public final RadioGroup speedGroup;

    public final TextView startText;

    public final TextView endText;

    public final SeekBar volumeSeek;

    public final SeekBar brightnessSeek;

    public final ImageView lockIcon;

    public final TextView timeText;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final ImageView thumbIcon;

    public final ImageView coinIcon;

    public final ImageView heartIcon;

    public final ImageView bellIcon;

    public final TextView subtitleTextSecond;

    public final TextView captionText;

    public final ConstraintLayout bannerPanel;

    public final LinearLayout footerRow;

    public final TextView statusText;

    public final TextView detailText;

    public final LinearLayout tagRow;

    public final ImageView flagIcon;

    public final SwitchCompat autoPlaySwitch;

    public final TextView minText;

    public final TextView maxText;

    public final TextView unitText;

    public final LinearLayout extraRow;

    public final RadioButton optionRadio;

    public final Button applyButton;

    /**
     * Arguments are matched to fields by position, not by name. Many neighbouring parameters share
     * a type, such as TextView, ImageView or LinearLayout. Reordering them still compiles but
     * silently binds the wrong views, so keep this order in step with every subclass call.
     */
    protected DisplaySettingsBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextView titleView, TextView subtitleView, ImageView coverImage,
                                                LinearLayout leftContainer, LinearLayout rightContainer,
                                                ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
                                                ImageView playIcon, ImageView pauseIcon, TextView durationText, TextView elapsedText,
                                                TextView speedText, ImageView shareIcon, TextView countText, LinearLayout actionContainer,
                                                TextView errorText, TextView messageText, ProgressBar loadingBar, ProgressBar progressBar,
                                                ImageView checkIcon, CardView infoCard, ConstraintLayout headerPanel,
                                                LinearLayout itemContainer, LinearLayout footerContainer, ImageView expandIcon,
                                                ImageView collapseIcon, TextView labelText, ImageView closeIcon,
                                                LinearLayout optionsContainer, ImageView moreIcon, TextView hintText,
                                                ConstraintLayout stepPanelOne, ConstraintLayout stepPanelTwo, ConstraintLayout stepPanelThree,
                                                LinearLayout toggleContainer, ConstraintLayout sectionPanel, RadioButton radioOne,
                                                Button confirmButton, ImageView backIcon, ConstraintLayout contentPanel,
                                                CardView avatarCard, ImageView badgeIcon, TextView nameText, LinearLayout buttonContainer,
                                                CardView topCard, CardView bottomCard, TextView priceText, ImageView starIcon,
                                                TextView ratingText, CardView leftCard, CardView rightCard, TextView discountText,
                                                ImageView arrowIcon, RadioGroup speedGroup, TextView startText, TextView endText,
                                                SeekBar volumeSeek, SeekBar brightnessSeek, ImageView lockIcon, TextView timeText,
                                                LinearLayout rowOne, LinearLayout rowTwo, ImageView thumbIcon, ImageView coinIcon,
                                                ImageView heartIcon, ImageView bellIcon, TextView subtitleTextSecond, TextView captionText,
                                                ConstraintLayout bannerPanel, LinearLayout footerRow, TextView statusText, TextView detailText,
                                                LinearLayout tagRow, ImageView flagIcon, SwitchCompat autoPlaySwitch, TextView minText,
                                                TextView maxText, TextView unitText, LinearLayout extraRow, RadioButton optionRadio,
                                                Button applyButton) {
        // The superclass is initialised first. No view field is readable until the assignments
        // below run.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.coverImage = coverImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.durationText = durationText;
        this.elapsedText = elapsedText;
        this.speedText = speedText;
        this.shareIcon = shareIcon;
        this.countText = countText;
        this.actionContainer = actionContainer;
        this.errorText = errorText;
        this.messageText = messageText;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.checkIcon = checkIcon;
        this.infoCard = infoCard;
        this.headerPanel = headerPanel;
        this.itemContainer = itemContainer;
        this.footerContainer = footerContainer;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.labelText = labelText;
        this.closeIcon = closeIcon;
        this.optionsContainer = optionsContainer;
        this.moreIcon = moreIcon;
        this.hintText = hintText;
        this.stepPanelOne = stepPanelOne;
        this.stepPanelTwo = stepPanelTwo;
        this.stepPanelThree = stepPanelThree;
        this.toggleContainer = toggleContainer;
        this.sectionPanel = sectionPanel;
        this.radioOne = radioOne;
        this.confirmButton = confirmButton;
        this.backIcon = backIcon;
        this.contentPanel = contentPanel;
        this.avatarCard = avatarCard;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.buttonContainer = buttonContainer;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.priceText = priceText;
        this.starIcon = starIcon;
        this.ratingText = ratingText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.discountText = discountText;
        this.arrowIcon = arrowIcon;
        this.speedGroup = speedGroup;
        this.startText = startText;
        this.endText = endText;
        this.volumeSeek = volumeSeek;
        this.brightnessSeek = brightnessSeek;
        this.lockIcon = lockIcon;
        this.timeText = timeText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.thumbIcon = thumbIcon;
        this.coinIcon = coinIcon;
        this.heartIcon = heartIcon;
        this.bellIcon = bellIcon;
        this.subtitleTextSecond = subtitleTextSecond;
        this.captionText = captionText;
        this.bannerPanel = bannerPanel;
        this.footerRow = footerRow;
        this.statusText = statusText;
        this.detailText = detailText;
        this.tagRow = tagRow;
        this.flagIcon = flagIcon;
        this.autoPlaySwitch = autoPlaySwitch;
        this.minText = minText;
        this.maxText = maxText;
        this.unitText = unitText;
        this.extraRow = extraRow;
        this.optionRadio = optionRadio;
        this.applyButton = applyButton;
    }

    /**
     * The parent is passed through to inflation. When attachToParent is false, the parent only
     * supplies layout parameters and the caller must add the root view.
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
