/*
 * Holds final references to a card's root ConstraintLayout, background view, app bar items, a
 * books RecyclerView, a close image, and description and explore texts. It has no inflate helper,
 * so a concrete subclass supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding2 extends ViewDataBinding {
  public final LinearLayoutCompat appBarItems;

  public final View bgView;

  public final RecyclerView booksRecyclerView;

  public final ImageView closeBtn;

  public final AppCompatTextView description;

  public final AppCompatTextView exploreBtn;

  public final ConstraintLayout rootLayout;

  /**
   * description and exploreBtn are both AppCompatTextView, and bgView accepts any View, so those
   * slots can take a misplaced argument without a compile error.
   */
  protected RecyclerCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat appBarItems, View bgView, RecyclerView booksRecyclerView,
      ImageView closeBtn, AppCompatTextView description, AppCompatTextView exploreBtn,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarItems = appBarItems;
    this.bgView = bgView;
    this.booksRecyclerView = booksRecyclerView;
    this.closeBtn = closeBtn;
    this.description = description;
    this.exploreBtn = exploreBtn;
    this.rootLayout = rootLayout;
  }
}
