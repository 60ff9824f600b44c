package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Abstract holder for scheduled_detail_dialog_fragment.
 */
public abstract class ScheduledDetailDialogBinding extends ViewDataBinding {
   public final CardView card;
   public final TextView titleText;
   public final Button actionButton;
   public final View divider;
   public final TextView subtitleText;
   public final TextView detailText1;
   public final TextView detailText2;
   public final LinearLayout contentLayout;
   public final TextView footerText;

   /**
    * The constructor order must match the subclass call. Several same-typed TextViews make a swap
    * silent rather than a compile error.
    */
   protected ScheduledDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView titleText, Button actionButton, View divider, TextView subtitleText, TextView detailText1, TextView detailText2, LinearLayout contentLayout, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.card = card;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.divider = divider;
      this.subtitleText = subtitleText;
      this.detailText1 = detailText1;
      this.detailText2 = detailText2;
      this.contentLayout = contentLayout;
      this.footerText = footerText;
   }

   public static ScheduledDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The row is inflated with root's layout params and attached only if attachToRoot is true.
      return (ScheduledDetailDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scheduled_detail_dialog_fragment, root, attachToRoot, component);
   }

   public static ScheduledDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is read and dropped; null goes on to the four-argument form.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
