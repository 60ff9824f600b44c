/*
 * Binds R.layout.fragment_implicit_playlist: a back button, a header, a TabLayout and a
 * ViewPager2, inflated through ViewDataBinding.inflateInternal with an optional parent. The
 * three-argument inflate forwards with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;

public abstract class ImplicitPlaylistBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  /**
   * playlistHeader is a nested BarrierProgressBinding for an included layout, not a View, so the
   * header's own views are reached through that object.
   */
  public final BarrierProgressBinding playlistHeader;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected ImplicitPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, BarrierProgressBinding playlistHeader, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.playlistHeader = playlistHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ImplicitPlaylistBinding inflateImplicitPlaylist(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateImplicitPlaylist(inflater, root, attachToRoot, null);
  }

  public static ImplicitPlaylistBinding inflateImplicitPlaylist(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When inflating in a Fragment's onCreateView, pass the container with attachToRoot false,
    // since the FragmentManager attaches the returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_implicit_playlist, root, attachToRoot, component);
  }
}
