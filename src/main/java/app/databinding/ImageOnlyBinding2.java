/*
 * Abstract binding holding one ImageView field; a subclass supplies the view through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
   public final ImageView image;

   protected ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
      super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
   }
}
