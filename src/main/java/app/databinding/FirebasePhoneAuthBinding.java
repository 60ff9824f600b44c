/*
 * Exposes the single FrameLayout of the activity_firebase_phone_auth layout and inflates that
 * layout. The concrete binding matched to this layout builds the views and passes the container to
 * the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Holds the container of the activity_firebase_phone_auth layout, which hosts the login fragments.
 */
public abstract class FirebasePhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FirebasePhoneAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FirebasePhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirebasePhoneAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the root comes back detached. The caller must
    // attach it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<FirebasePhoneAuthBinding>inflateInternal(inflater, R.layout.activity_firebase_phone_auth, null, false, component);
  }
}
