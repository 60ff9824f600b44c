/*
 * Holds typed references to the search screen's app bar, result list and toolbar, and inflates
 * R.layout.activity_search into that binding. The one-argument inflate forwards to the
 * two-argument one with a null component, which asks ViewDataBinding.inflateInternal for a layout
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prinelix.novel.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RecyclerView resultList;

  public final Toolbar toolbar;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView resultList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.resultList = resultList;
    this.toolbar = toolbar;
  }

  public static ActivitySearchBinding inflateActivitySearch(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateActivitySearch(inflater, null);
  }

  public static ActivitySearchBinding inflateActivitySearch(LayoutInflater inflater,
      Object component) {
    // No parent is given and attach is false, so the caller must attach the returned root itself,
    // for example with setContentView(binding.getRoot()).
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
