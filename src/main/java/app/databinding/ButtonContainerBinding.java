package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding one submit button inside a linear container.
 */
public abstract class ButtonContainerBinding extends ViewDataBinding {
   public final LinearLayout buttonContainer;
   public final Button submitButton;

   /**
    * Button comes before container here, the reverse of the field order.
    */
   protected ButtonContainerBinding(Object component, View root, int localFieldCount, Button submitButton, LinearLayout buttonContainer) {
      super(component, root, localFieldCount);
      this.submitButton = submitButton;
      this.buttonContainer = buttonContainer;
   }
}
