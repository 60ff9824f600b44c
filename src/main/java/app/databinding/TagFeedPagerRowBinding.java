/*
 * Wraps a row that holds a single RecyclerView, pagerList, and inflates it from
 * tag_feed_pager_adapter_row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class TagFeedPagerRowBinding extends ViewDataBinding {
   /**
    * This RecyclerView shows no items until a LayoutManager and an adapter are set on it.
    */
   public final RecyclerView pagerList;

   protected TagFeedPagerRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView pagerList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pagerList = pagerList;
   }

   /**
    * When used as a RecyclerView item, pass the parent with attachToRoot false, because the parent
    * adds the row itself.
    */
   public static TagFeedPagerRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (TagFeedPagerRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_feed_pager_adapter_row, root, attachToRoot, component);
   }

   public static TagFeedPagerRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
