/*
 * Binds search_entity_collection_list_layout, whose one exposed view is the collection
 * RecyclerView. Callers inflate it through inflateView with their own parent and attach flag, and
 * the protected constructor stores the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SearchCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectionList;

  protected SearchCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView collectionList) {
    // Passes _localFieldCount through so the base class can size its observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionList = collectionList;
  }

  @NonNull
  public static SearchCollectionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent gives the root its LayoutParams. With attachToParent true, the root is also added to
    // parent.
    return ViewDataBinding.<SearchCollectionBinding>inflateInternal(inflater, R.layout.search_entity_collection_list_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SearchCollectionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
