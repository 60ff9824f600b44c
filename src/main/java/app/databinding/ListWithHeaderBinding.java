/*
 * Holds the commentHeaderCount TextView, the headerContainer LinearLayout, the playerCommentsRv
 * RecyclerView and the viewAllComments FrameLayout. Being abstract with no inflate method, it is
 * built only by a subclass passing these views up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView playerCommentsRv;

  @NonNull
  public final FrameLayout viewAllComments;

  @NonNull
  public final TextView commentHeaderCount;

  /**
   * Arguments are taken as commentHeaderCount, headerContainer, playerCommentsRv, viewAllComments,
   * which is not the field declaration order.
   */
  protected ListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentHeaderCount, LinearLayout headerContainer, RecyclerView playerCommentsRv,
      FrameLayout viewAllComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentHeaderCount = commentHeaderCount;
    this.headerContainer = headerContainer;
    this.playerCommentsRv = playerCommentsRv;
    this.viewAllComments = viewAllComments;
  }
}
