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

/**
 * Binding for the payment code form. Every input has a TextInputEditText paired with its
 * TextInputLayout, for code, name, expiry, cvv and zip.
 */
public abstract class PaymentCodeFormBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView codeDescription;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The eighteen views arrive in an order unrelated to the field declarations; any subclass must
   * follow this parameter list exactly or views will land in the wrong fields.
   */
  protected PaymentCodeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout codeLayout, TextInputEditText codeInput, TextInputLayout nameLayout,
      TextInputEditText nameInput, TextView codeTitle, TextView codeDescription,
      AppBarLayout appBar, ImageView headerImage, TextInputLayout expiryLayout,
      TextInputEditText expiryInput, CollapsingToolbarLayout collapsingToolbar,
      Button applyButton, TextView footerText, TextInputLayout cvvLayout,
      TextInputEditText cvvInput, TextInputLayout zipLayout, TextInputEditText zipInput,
      FrameLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.codeTitle = codeTitle;
    this.codeDescription = codeDescription;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.expiryLayout = expiryLayout;
    this.expiryInput = expiryInput;
    this.collapsingToolbar = collapsingToolbar;
    this.applyButton = applyButton;
    this.footerText = footerText;
    this.cvvLayout = cvvLayout;
    this.cvvInput = cvvInput;
    this.zipLayout = zipLayout;
    this.zipInput = zipInput;
    this.formContainer = formContainer;
  }

  @NonNull
  public static PaymentCodeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is accepted; the default component result is ignored and null is forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PaymentCodeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attachment, so the root view has no parent layout
    // params until the caller adds it.
    return (PaymentCodeFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_form_code_framgent, null, false, component);
  }
}
