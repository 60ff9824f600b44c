/*
 * Abstract binding with title and subtitle TextViews, an AppCompatImageView icon and a
 * ConstraintLayout field, rootLayout. The views come only through the protected constructor,
 * because there is no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconRowBinding2 extends ViewDataBinding {
   public final TextView titleText;
   public final TextView subtitleText;
   public final AppCompatImageView iconImage;
   public final ConstraintLayout rootLayout;

   /**
    * titleText and subtitleText share a type, so their argument order must match.
    */
   protected TitleIconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, AppCompatImageView iconImage, ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.rootLayout = rootLayout;
   }
}
