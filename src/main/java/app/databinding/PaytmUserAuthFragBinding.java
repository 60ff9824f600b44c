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

/**
 * Binding for the user authentication fragment. It holds the input field, the label, error and
 * hint texts, and a progress bar.
 */
public abstract class PaytmUserAuthFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView hintText;

  /**
   * labelText, errorText and hintText are all TextViews. Their argument order is the only thing
   * that ties each one to its field.
   */
  protected PaytmUserAuthFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, FrameLayout frameLayout, TextInputEditText inputEdit, TextView labelText,
      ProgressBar progressBar, TextView errorText, TextInputLayout inputLayout, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.inputEdit = inputEdit;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
  }

  /**
   * This always inflates detached, with no parent. The fragment returns the root itself.
   */
  @NonNull
  public static PaytmUserAuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PaytmUserAuthFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.paytm_user_auth_frag, null, false, component);
  }

  /**
   * This overload passes a null binding component.
   */
  @NonNull
  public static PaytmUserAuthFragBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
