/*
 * Exposes the two option rows of the contact_support_frag layout: email support and call. inflate
 * creates the binding unattached, and the protected constructor stores the views the data binding
 * library found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ContactSupportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callOption;

  @NonNull
  public final LinearLayout emailSupport;

  protected ContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emailSupport, LinearLayout callOption) {
    // Parameter order is email then call, the reverse of the field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSupport = emailSupport;
    this.callOption = callOption;
  }

  @NonNull
  public static ContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is returned unattached for the caller
    // to place.
    return ViewDataBinding.<ContactSupportBinding>inflateInternal(inflater, R.layout.contact_support_frag, null, false, component);
  }

  @NonNull
  public static ContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
