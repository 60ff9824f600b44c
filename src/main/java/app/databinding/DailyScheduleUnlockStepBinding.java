/*
 * Exposes the views of R.layout.daily_schedule_unlock_second_step: a step header with icon, title,
 * description, time, price and button text, a divider, stepFrame plus three numbered frames, five
 * cards, ten numbered icons and a count label. The class and inflate method names differ from the
 * layout name, so trace it by the layout id. Instances come from inflateDailyScheduleUnlockStep,
 * which hands that id to ViewDataBinding.inflateInternal.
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

public abstract class DailyScheduleUnlockStepBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final FrameLayout stepFrame;

  public final ImageView stepIcon;

  public final TextView titleText;

  public final TextView descText;

  public final TextView timeText;

  public final TextView priceText;

  public final TextView buttonText;

  public final View divider;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  /**
   * There are five cards, firstCard to fifthCard, while the icons run on to tenthIcon, so icons
   * six to ten have no matching card field.
   */
  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final CardView fourthCard;

  public final CardView fifthCard;

  public final TextView countText;

  /**
   * sixthIcon through tenthIcon are declared after countText, not after fifthIcon; the constructor
   * takes them in that same order, so keep field and argument order aligned when adding a view.
   */
  public final ImageView sixthIcon;

  public final ImageView seventhIcon;

  public final ImageView eighthIcon;

  public final ImageView ninthIcon;

  public final ImageView tenthIcon;

  /**
   * All 28 view arguments are positional; eleven are ImageViews and five are CardViews, so a
   * swapped pair compiles and binds the wrong view.
   */
  protected DailyScheduleUnlockStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, FrameLayout stepFrame, ImageView stepIcon,
      TextView titleText, TextView descText, TextView timeText, TextView priceText,
      TextView buttonText, View divider, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, ImageView fifthIcon, CardView firstCard, CardView secondCard,
      CardView thirdCard, CardView fourthCard, CardView fifthCard, TextView countText,
      ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon,
      ImageView tenthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.stepFrame = stepFrame;
    this.stepIcon = stepIcon;
    this.titleText = titleText;
    this.descText = descText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.buttonText = buttonText;
    this.divider = divider;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.countText = countText;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
  }

  /**
   * Forwards to the four-argument form with a null component.
   */
  public static DailyScheduleUnlockStepBinding inflateDailyScheduleUnlockStep(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateDailyScheduleUnlockStep(inflater, root, attachToRoot, null);
  }

  public static DailyScheduleUnlockStepBinding inflateDailyScheduleUnlockStep(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Renaming the layout requires updating this id, and the binding the library creates for the
    // layout must be this class or a subclass, since the generic result is cast on return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_second_step, root, attachToRoot, component);
  }
}
