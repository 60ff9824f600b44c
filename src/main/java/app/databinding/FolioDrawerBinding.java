package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

/**
 * Binding for the folio_drawer layout. navHeader is itself a PlayerFragmentBinding, so the header
 * views are reached through that nested binding and not as direct fields.
 */
public abstract class FolioDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PlayerFragmentBinding navHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webView;

  protected FolioDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, PlayerFragmentBinding navHeader, DrawerLayout drawerLayout,
      RecyclerView menuList, NavigationView navigationView, ProgressBar progressBar,
      AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.menuList = menuList;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * The drawer layout is always inflated detached: the parent is null and attachToParent is false.
   */
  @NonNull
  public static FolioDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.folio_drawer, null, false, dataBindingComponent);
  }

  @NonNull
  public static FolioDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
