/*
 * Binds R.layout.explore_chapter_body, a section with a header and a RecyclerView of chapters, and
 * inflates it through ViewDataBinding.inflateInternal; the three-argument overload forwards with a
 * null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class ExploreChapterBodyBinding extends ViewDataBinding {
  /**
   * header holds a nested binding object of type SingleTextBinding2 rather than a View, so the
   * included layout's views are reached through that object.
   */
  public final SingleTextBinding2 header;

  public final RecyclerView chapterList;

  protected ExploreChapterBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTextBinding2 header, RecyclerView chapterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.chapterList = chapterList;
  }

  public static ExploreChapterBodyBinding inflateExploreChapterBody(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateExploreChapterBody(inflater, root, attachToRoot, null);
  }

  public static ExploreChapterBodyBinding inflateExploreChapterBody(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.explore_chapter_body, root, attachToRoot, component);
  }
}
