/*
 * Wraps the single spaceView of the item_empty_space_view layout. Both inflate overloads end in
 * one inflateInternal call, and the shorter one passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class EmptySpaceBinding extends ViewDataBinding {

  @NonNull
  public final View spaceView;

  /**
   * The superclass receives the component, root and local field count; only spaceView is kept
   * here.
   */
  protected EmptySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceView = spaceView;
  }

  @NonNull
  public static EmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise a non-null root only supplies layout parameters, as with LayoutInflater.
    return (EmptySpaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_space_view, root, attachToRoot, component);
  }
}
