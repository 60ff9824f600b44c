/*
 * Holds one AppCompatButton, loadNextChapter, which the protected constructor assigns once; the
 * class has no inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loadNextChapter;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loadNextChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadNextChapter = loadNextChapter;
  }
}
