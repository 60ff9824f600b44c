package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.f_2;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Binding for the fragment_up_next layout: a progress bar and the up-next RecyclerView.
 */
public abstract class FragmentUpNextBinding extends g_2 {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView upNextList;

  protected FragmentUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView upNextList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.upNextList = upNextList;
  }

  /**
   * Inflates R.layout.fragment_up_next through g_2.p. The parent and attach flag pass through
   * unchanged.
   */
  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    return g_2.p(inflater, R.layout.fragment_up_next, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static FragmentUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // f_2.d() is called first, then the call delegates with a null binding component.
    f_2.d();
    return inflate(inflater, parent, attachToParent, null);
  }
}
