/*
 * Abstract binding with two AppCompatTextView fields, titleText and bodyText, set by a subclass
 * through the protected constructor; it has no inflate method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
   public final AppCompatTextView titleText;
   public final AppCompatTextView bodyText;

   protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView bodyText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.bodyText = bodyText;
   }
}
