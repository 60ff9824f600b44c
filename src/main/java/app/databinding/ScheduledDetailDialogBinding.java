/*
 * Exposes the views of the scheduled download dialog: a CardView parent, the schedule time text,
 * texts to change or remove the schedule, a confirm Button, a back LinearLayout and label texts.
 * Callers inflate it and attach listeners through the fields; this class sets no text or state
 * itself.
 */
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

public abstract class ScheduledDetailDialogBinding extends ViewDataBinding {
   public final CardView cardParent;
   public final TextView changeScheduledTime;
   public final Button confirmScheduledDownload;
   /**
    * Typed as a plain View, so only View methods are available on it without a cast.
    */
   public final View gradientSep;
   public final TextView remove;
   public final TextView scheduleTimeTv;
   public final TextView selectCatSheetLabel;
   /**
    * A LinearLayout, not a Button, so click handling has to be set with setOnClickListener on the
    * layout.
    */
   public final LinearLayout sheetBackButton;
   public final TextView textView3;

   /**
    * Nine views follow _localFieldCount. Five of them are TextViews, so their order must match the
    * field order exactly.
    */
   protected ScheduledDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardParent, TextView changeScheduledTime, Button confirmScheduledDownload, View gradientSep, TextView remove, TextView scheduleTimeTv, TextView selectCatSheetLabel, LinearLayout sheetBackButton, TextView textView3) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardParent = cardParent;
      this.changeScheduledTime = changeScheduledTime;
      this.confirmScheduledDownload = confirmScheduledDownload;
      this.gradientSep = gradientSep;
      this.remove = remove;
      this.scheduleTimeTv = scheduleTimeTv;
      this.selectCatSheetLabel = selectCatSheetLabel;
      this.sheetBackButton = sheetBackButton;
      this.textView3 = textView3;
   }

   /**
    * With attachToRoot false, root only supplies layout params and may be null.
    */
   public static ScheduledDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ScheduledDetailDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scheduled_detail_dialog_fragment, root, attachToRoot, component);
   }

   /**
    * Forwards with a null component.
    */
   public static ScheduledDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
