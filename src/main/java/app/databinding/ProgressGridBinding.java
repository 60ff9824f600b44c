package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a grid screen with a progress bar; no inflate helpers exist here, so instances come
 * only from subclasses.
 */
public abstract class ProgressGridBinding extends ViewDataBinding {
   public final TextView titleText;
   public final GridLayout gridContainer;
   public final Button actionButton;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleText;
   public final ProgressBar progressBar;

   /**
    * Six views are taken in layout order, which differs from the field order.
    */
   protected ProgressGridBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, GridLayout gridContainer, TextView titleText, Button actionButton, TextView subtitleText, ProgressBar progressBar) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.gridContainer = gridContainer;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
      this.progressBar = progressBar;
   }
}
