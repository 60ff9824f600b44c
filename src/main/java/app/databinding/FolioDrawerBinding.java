/*
 * Gives typed, final references to the drawer pieces of the folio_drawer layout: a DrawerLayout, a
 * NavigationView, a RecyclerView, a header frame, a progress bar, an AdvancedWebView and a nested
 * PlayerFragmentBinding. A concrete subclass passes them to the protected constructor after
 * ViewDataBinding takes the component, root and local field count. Both inflate overloads inflate
 * detached, with a null parent.
 */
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

public abstract class FolioDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout drawerHeader;

  /**
   * Unlike the other fields this holds a binding, not a View; its views are reached through its
   * own fields, and its root through getRoot().
   */
  @NonNull
  public final PlayerFragmentBinding navHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView folioNavRecyclerView;

  @NonNull
  public final NavigationView folioNavView;

  @NonNull
  public final ProgressBar navBarPg;

  @NonNull
  public final AdvancedWebView tempWebView;

  protected FolioDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout drawerHeader, PlayerFragmentBinding navHeader, DrawerLayout drawerLayout,
      RecyclerView folioNavRecyclerView, NavigationView folioNavView, ProgressBar navBarPg,
      AdvancedWebView tempWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerHeader = drawerHeader;
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.folioNavRecyclerView = folioNavRecyclerView;
    this.folioNavView = folioNavView;
    this.navBarPg = navBarPg;
    this.tempWebView = tempWebView;
  }

  @NonNull
  public static FolioDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // With no parent the root gets no LayoutParams, so the caller must add it to a container
    // before it is laid out.
    return ViewDataBinding.inflateInternal(inflater, R.layout.folio_drawer, null, false, dataBindingComponent);
  }

  @NonNull
  public static FolioDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
