/*
 * Holds final references to the views of a book card: the play count, the cover image and its
 * CardView wrapper, the name and the VIP tag. The class is abstract and declares no inflate
 * method, so it receives these views from a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BookCardBinding extends ViewDataBinding {
  public final TextView numberOfPlays;

  public final ImageView showImage;

  public final CardView showImageWrapper;

  public final TextView showName;

  public final ImageView vipTag;

  protected BookCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numberOfPlays, ImageView showImage, CardView showImageWrapper, TextView showName,
      ImageView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberOfPlays = numberOfPlays;
    this.showImage = showImage;
    this.showImageWrapper = showImageWrapper;
    this.showName = showName;
    this.vipTag = vipTag;
  }
}
