/*
 * Binds R.layout.novel_like_screen, holding an action bar frame, an icon, a content frame, a retry
 * button, a loading bar and a list. Callers inflate it with inflateNovelLikeScreen, whose
 * three-argument form forwards a null component to the four-argument form and from there to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class NovelLikeScreenBinding extends ViewDataBinding {
  public final FrameLayout actionBar;

  public final ImageView emptyIcon;

  public final FrameLayout contentFrame;

  public final Button retryButton;

  public final ProgressBar loadingBar;

  public final RecyclerView likeList;

  /**
   * The two FrameLayout arguments are adjacent in type order, so swapping actionBar and
   * contentFrame would still compile.
   */
  protected NovelLikeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar, ImageView emptyIcon, FrameLayout contentFrame, Button retryButton,
      ProgressBar loadingBar, RecyclerView likeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emptyIcon = emptyIcon;
    this.contentFrame = contentFrame;
    this.retryButton = retryButton;
    this.loadingBar = loadingBar;
    this.likeList = likeList;
  }

  /**
   * The three-argument overload forwards to the four-argument form with a null component.
   */
  public static NovelLikeScreenBinding inflateNovelLikeScreen(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateNovelLikeScreen(inflater, root, attachToRoot, null);
  }

  public static NovelLikeScreenBinding inflateNovelLikeScreen(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies LayoutParams for the screen's root even when attachToRoot is false; when it is
    // true, the inflated views are also added to root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.novel_like_screen, root, attachToRoot, component);
  }
}
