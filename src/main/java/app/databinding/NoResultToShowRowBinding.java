package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.f_2;
import androidx.databinding.g_2;

import com.prinelix.novel.R;

/**
 * Binding for the no_result_to_show_row layout. It exposes the message TextView.
 */
public abstract class NoResultToShowRowBinding extends g_2 {
  @NonNull
  public final TextView messageText;

  protected NoResultToShowRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  /**
   * Inflates R.layout.no_result_to_show_row through g_2.p, forwarding the parent, the attach flag
   * and the optional component.
   */
  @NonNull
  public static NoResultToShowRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    return g_2.p(inflater, R.layout.no_result_to_show_row, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static NoResultToShowRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // f_2.d() is called first, then the call delegates with a null binding component.
    f_2.d();
    return inflate(inflater, parent, attachToParent, null);
  }
}
