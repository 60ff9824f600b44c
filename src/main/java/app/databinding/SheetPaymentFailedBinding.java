/*
 * Gives the views of the payment-failed sheet as fields: a confirm Button, an ImageView, and title
 * and subtitle texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class SheetPaymentFailedBinding extends ViewDataBinding {
   public final Button confirmButton;
   public final ImageView ivSuccess;
   public final TextView tvSubTitle;
   public final TextView tvTitle;

   protected SheetPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ImageView ivSuccess, TextView tvSubTitle, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.confirmButton = confirmButton;
      this.ivSuccess = ivSuccess;
      this.tvSubTitle = tvSubTitle;
      this.tvTitle = tvTitle;
   }

   /**
    * Always inflates with no parent and without attaching, so the root gets no layout params from
    * a parent. The caller must hand the root view to whatever shows it.
    */
   public static SheetPaymentFailedBinding inflate(LayoutInflater inflater, Object component) {
      return (SheetPaymentFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sheet_payment_failed, null, false, component);
   }

   /**
    * Forwards with a null component.
    */
   public static SheetPaymentFailedBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, (Object)null);
   }
}
