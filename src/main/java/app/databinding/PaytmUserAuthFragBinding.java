/*
 * Holds the views of the paytm_user_auth_frag layout, among them a Material TextInputEditText with
 * a TextInputLayout, a progress bar and three text views. A subclass constructor supplies every
 * view. The static inflate methods create the binding through ViewDataBinding.inflateInternal with
 * no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinelix.novel.R;

public abstract class PaytmUserAuthFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout infoBar;

  @NonNull
  public final TextInputEditText otpEdt;

  @NonNull
  public final TextView otpLabel1;

  @NonNull
  public final ProgressBar otpPb;

  @NonNull
  public final TextView otpPhoneTv;

  @NonNull
  public final TextInputLayout otpTil;

  @NonNull
  public final TextView selectedPlanTv;

  /**
   * otpLabel1, otpPhoneTv and selectedPlanTv are all TextViews. Their argument order is the only thing
   * that ties each one to its field.
   */
  protected PaytmUserAuthFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout infoBar, TextInputEditText otpEdt, TextView otpLabel1,
      ProgressBar otpPb, TextView otpPhoneTv, TextInputLayout otpTil, TextView selectedPlanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.infoBar = infoBar;
    this.otpEdt = otpEdt;
    this.otpLabel1 = otpLabel1;
    this.otpPb = otpPb;
    this.otpPhoneTv = otpPhoneTv;
    this.otpTil = otpTil;
    this.selectedPlanTv = selectedPlanTv;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back unattached, without
   * parent layout parameters, and the caller must attach it. The cast throws ClassCastException if
   * the layout is bound to another binding class.
   */
  @NonNull
  public static PaytmUserAuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PaytmUserAuthFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.paytm_user_auth_frag, null, false, component);
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  @NonNull
  public static PaytmUserAuthFragBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
