/*
 * Exposes eighteen views of payment_form_code_framgent: a collapsing app bar with a header image,
 * four TextInputLayout holders each paired with a TextInputEditText, two more input fields,
 * labels, the invaildText view, applyButton and formContainer. Unlike the item bindings, both
 * inflate methods take no parent, so the view is always inflated detached and is never added to a
 * container here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinelix.novel.R;

public abstract class PaymentCodeFormBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout address1Holder;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextInputLayout pincodeHolder;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final TextView invaildText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView addressLabel2;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout address2Holder;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Constructor order begins address1Holder, codeInput, address2Holder, nameInput and differs from
   * the field order throughout. TextInputLayout and TextInputEditText parameters alternate in four
   * pairs, so a subclass passing them out of order still compiles but wires the wrong view into a
   * field.
   */
  protected PaymentCodeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout address1Holder, TextInputEditText codeInput, TextInputLayout address2Holder,
      TextInputEditText nameInput, TextView addressLabel, TextView addressLabel2,
      AppBarLayout appBar, ImageView headerImage, TextInputLayout expiryLayout,
      TextInputEditText expiryInput, CollapsingToolbarLayout collapsingToolbar,
      Button applyButton, TextView invaildText, TextInputLayout pincodeHolder,
      TextInputEditText cvvInput, TextInputLayout zipLayout, TextInputEditText zipInput,
      FrameLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Holder = address1Holder;
    this.codeInput = codeInput;
    this.address2Holder = address2Holder;
    this.nameInput = nameInput;
    this.addressLabel = addressLabel;
    this.addressLabel2 = addressLabel2;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.expiryLayout = expiryLayout;
    this.expiryInput = expiryInput;
    this.collapsingToolbar = collapsingToolbar;
    this.applyButton = applyButton;
    this.invaildText = invaildText;
    this.pincodeHolder = pincodeHolder;
    this.cvvInput = cvvInput;
    this.zipLayout = zipLayout;
    this.zipInput = zipInput;
    this.formContainer = formContainer;
  }

  @NonNull
  public static PaymentCodeFormBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PaymentCodeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, whatever the caller intends.
    return (PaymentCodeFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_form_code_framgent, null, false, component);
  }
}
