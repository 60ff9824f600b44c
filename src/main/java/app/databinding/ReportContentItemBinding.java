/*
 * Abstract holder for the two TextViews of report_content_item. Its static inflate methods build a
 * concrete binding through ViewDataBinding.inflateInternal. The three-argument inflate forwards
 * with a null component, and a subclass constructor supplies the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class can be used to reference views and data from layouts.
 */
public abstract class ReportContentItemBinding extends ViewDataBinding {
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvDescription;

  public static ReportContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Fetches the default component but discards it, and passes null on as bindingComponent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates views in report_content_item.
   * @return A new ReportContentItemBinding
   */
  public static ReportContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // inflateInternal returns a generic type, so its result is typed as this class without a cast.
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.report_content_item, root, attachToRoot, bindingComponent);
  }

  protected ReportContentItemBinding(Object bindingComponent, View root,
      int localFieldCount, android.widget.TextView tvDescription, android.widget.TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

}
