/*
 * Binds R.layout.sheet_faq: close button, FAQ list, root layout, icon and title, inflated with no
 * parent. The one-argument inflate forwards to the two-argument form with a null component, which
 * calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SheetFaqBinding extends ViewDataBinding {
  public final Button closeButton;

  public final RecyclerView faqList;

  public final ConstraintLayout rootLayout;

  public final ImageView ivFaqIcon;

  public final TextView titleText;

  /**
   * Arguments are positional and are stored in the order closeButton, faqList, rootLayout,
   * ivFaqIcon, titleText.
   */
  protected SheetFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, RecyclerView faqList, ConstraintLayout rootLayout, ImageView ivFaqIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.faqList = faqList;
    this.rootLayout = rootLayout;
    this.ivFaqIcon = ivFaqIcon;
    this.titleText = titleText;
  }

  public static SheetFaqBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static SheetFaqBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the sheet's root gets its LayoutParams only from the container it is
    // later added to, such as a dialog's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_faq, null, false, component);
  }
}
