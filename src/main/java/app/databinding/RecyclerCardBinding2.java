package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a card with a header, a divider and a nested RecyclerView. Subclasses supply every
 * view once, through the constructor.
 */
public abstract class RecyclerCardBinding2 extends ViewDataBinding {
  public final LinearLayoutCompat headerLayout;

  public final View dividerView;

  public final RecyclerView recyclerView;

  public final ImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout rootLayout;

  /**
   * The view arguments must come in this exact order, because subclasses pass them by position.
   */
  protected RecyclerCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat headerLayout, View dividerView, RecyclerView recyclerView,
      ImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }
}
