/*
 * Holds the views of one plan row: title, price, billing description, billing duration and plan
 * description texts, a plan image, and the ConstraintLayout and LinearLayout around them. It is
 * inflated from single_plan_row_v2 and then filled through its fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class SinglePlanRowBinding extends ViewDataBinding {
   public final TextView titleText;
   public final TextView priceText;
   public final TextView billDesc;
   public final TextView billDuration;
   public final TextView planDesc;
   public final ConstraintLayout rowLayout;
   public final AppCompatImageView planImage;
   public final LinearLayout priceLayout;

   /**
    * Five TextViews come first in field order, so a swapped pair among them compiles but shows
    * text in the wrong view.
    */
   protected SinglePlanRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView priceText, TextView billDesc, TextView billDuration, TextView planDesc, ConstraintLayout rowLayout, AppCompatImageView planImage, LinearLayout priceLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.priceText = priceText;
      this.billDesc = billDesc;
      this.billDuration = billDuration;
      this.planDesc = planDesc;
      this.rowLayout = rowLayout;
      this.planImage = planImage;
      this.priceLayout = priceLayout;
   }

   /**
    * For a list row, pass the parent with attachToRoot false, so the row gets the parent's layout
    * params without being added to it.
    */
   public static SinglePlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (SinglePlanRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_plan_row_v2, root, attachToRoot, component);
   }

   /**
    * Forwards with a null component.
    */
   public static SinglePlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
