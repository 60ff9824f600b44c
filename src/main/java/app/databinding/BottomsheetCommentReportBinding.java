/*
 * Gives typed access to the views of the comment report bottom sheet, so callers use fields
 * instead of looking views up by id. A caller gets an instance from one of the two static inflate
 * methods, then reads btnReport, radioGroupReport, progressBar and the other fields to wire up the
 * sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;

public abstract class BottomsheetCommentReportBinding extends ViewDataBinding {
   /**
    * Each field is final and set once in the constructor, so it names the same view for the whole
    * life of the binding.
    */
   public final MaterialButton btnReport;
   public final ConstraintLayout rootLayout;
   public final View divider;
   public final ShapeableImageView avatarImage;
   public final ProgressBar progressBar;
   public final RadioGroup radioGroupReport;
   public final TextView titleText;

   protected BottomsheetCommentReportBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnReport, ConstraintLayout rootLayout, View divider, ShapeableImageView avatarImage, ProgressBar progressBar, RadioGroup radioGroupReport, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnReport = btnReport;
      this.rootLayout = rootLayout;
      this.divider = divider;
      this.avatarImage = avatarImage;
      this.progressBar = progressBar;
      this.radioGroupReport = radioGroupReport;
      this.titleText = titleText;
   }

   /**
    * Inflates with a null parent and attachToParent false, so the returned root is not attached
    * anywhere and gets no layout params from a parent; the caller must place the view itself.
    */
   public static BottomsheetCommentReportBinding inflate(LayoutInflater inflater, Object component) {
      return (BottomsheetCommentReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_comment_report, null, false, component);
   }

   /**
    * Forwards to the two-argument form with a null binding component.
    */
   public static BottomsheetCommentReportBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, (Object)null);
   }
}
