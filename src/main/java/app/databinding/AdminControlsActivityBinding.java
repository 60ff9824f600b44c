package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the admin controls screen. The fields are listed in constructor order.
 */
public abstract class AdminControlsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final FrameLayout sectionOneFrame;

  @NonNull
  public final FrameLayout sectionTwoFrame;

  @NonNull
  public final FrameLayout sectionThreeFrame;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FrameLayout sectionFourFrame;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final EditText inputTwo;

  /**
   * Twenty views arrive positionally: seven Buttons, four section FrameLayouts and two EditTexts.
   * The callers' argument order is the only mapping between arguments and fields.
   */
  protected AdminControlsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout headerFrame, Button firstButton,
      Button secondButton, Button thirdButton, Button fourthButton, FrameLayout sectionOneFrame,
      FrameLayout sectionTwoFrame, FrameLayout sectionThreeFrame, AppCompatSpinner modeSpinner,
      LinearLayout controlsLayout, EditText inputOne, TextView valueText,
      FrameLayout sectionFourFrame, SwitchCompat enableSwitch, Button fifthButton,
      Button sixthButton, Button seventhButton, EditText inputTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerFrame = headerFrame;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.sectionOneFrame = sectionOneFrame;
    this.sectionTwoFrame = sectionTwoFrame;
    this.sectionThreeFrame = sectionThreeFrame;
    this.modeSpinner = modeSpinner;
    this.controlsLayout = controlsLayout;
    this.inputOne = inputOne;
    this.valueText = valueText;
    this.sectionFourFrame = sectionFourFrame;
    this.enableSwitch = enableSwitch;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.inputTwo = inputTwo;
  }

  /**
   * This always inflates detached, with a null parent and attachToRoot false. The caller must add
   * the root view itself, for example with setContentView.
   */
  @NonNull
  public static AdminControlsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdminControlsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.admin_controls_activity, null, false, component);
  }

  /**
   * This overload passes a null binding component.
   */
  @NonNull
  public static AdminControlsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
