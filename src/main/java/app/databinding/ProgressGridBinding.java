/*
 * Abstract binding for a plan-selection layout: a grid of plans, two labels, a payment button and
 * a progress bar under a constraint root, all held as final fields set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressGridBinding extends ViewDataBinding {
   public final TextView infoLabel;
   public final GridLayout gridPlans;
   public final Button paymentBtn;
   public final ConstraintLayout rootLayout;
   public final TextView planLabel;
   public final ProgressBar progressBar;

   /**
    * Subclasses supply views in this parameter order, where the root constraint layout comes first
    * and the remaining views follow alphabetically by name.
    */
   protected ProgressGridBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, GridLayout gridPlans, TextView infoLabel, Button paymentBtn, TextView planLabel, ProgressBar progressBar) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.gridPlans = gridPlans;
      this.infoLabel = infoLabel;
      this.paymentBtn = paymentBtn;
      this.planLabel = planLabel;
      this.progressBar = progressBar;
   }
}
