/*
 * Abstract data-binding holder that exposes a layout's call-to-action button and the linear layout
 * around it as final fields, each set once by the constructor that concrete bindings call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {
   public final LinearLayout buttonContainer;
   public final Button cta;

   protected ButtonContainerBinding(Object component, View root, int localFieldCount, Button cta, LinearLayout buttonContainer) {
      super(component, root, localFieldCount);
      this.cta = cta;
      this.buttonContainer = buttonContainer;
   }
}
