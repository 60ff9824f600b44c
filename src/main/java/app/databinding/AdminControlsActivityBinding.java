/*
 * Holds direct references to the views of the admin_controls_activity layout, so callers reach
 * them without lookups by id. A subclass constructor hands every view to the protected
 * constructor, which stores each one in a final field. The static inflate methods are the entry
 * point: they inflate the layout through ViewDataBinding.inflateInternal and return the binding it
 * creates, cast to this type.
 */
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

public abstract class AdminControlsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout endpointLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout impersonateLayout;

  @NonNull
  public final FrameLayout localePreferenceLayout;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final LinearLayout qaIpLayout;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView randomDeviceLabel;

  @NonNull
  public final FrameLayout randomDeviceLayout;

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
   * Views are matched to fields by argument position alone. The seven Buttons share a type, and so
   * do the two EditTexts, so a swapped argument still compiles. Note that fifthButton to
   * seventhButton come after enableSwitch, not after fourthButton.
   */
  protected AdminControlsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, TextView subtitleText, FrameLayout endpointLayout, Button firstButton,
      Button secondButton, Button thirdButton, Button fourthButton, FrameLayout frameLayout2,
      FrameLayout impersonateLayout, FrameLayout localePreferenceLayout, AppCompatSpinner modeSpinner,
      LinearLayout qaIpLayout, EditText inputOne, TextView randomDeviceLabel,
      FrameLayout randomDeviceLayout, SwitchCompat enableSwitch, Button fifthButton,
      Button sixthButton, Button seventhButton, EditText inputTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.subtitleText = subtitleText;
    this.endpointLayout = endpointLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.frameLayout2 = frameLayout2;
    this.impersonateLayout = impersonateLayout;
    this.localePreferenceLayout = localePreferenceLayout;
    this.modeSpinner = modeSpinner;
    this.qaIpLayout = qaIpLayout;
    this.inputOne = inputOne;
    this.randomDeviceLabel = randomDeviceLabel;
    this.randomDeviceLayout = randomDeviceLayout;
    this.enableSwitch = enableSwitch;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.inputTwo = inputTwo;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back detached and the caller
   * must add it, for example as an activity's content view. The cast throws ClassCastException if
   * the layout's binding is not of this type.
   */
  @NonNull
  public static AdminControlsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdminControlsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.admin_controls_activity, null, false, component);
  }

  /**
   * Same as the two-argument overload with a null component, for callers that have no binding
   * component to pass.
   */
  @NonNull
  public static AdminControlsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
