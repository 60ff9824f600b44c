package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a book card with title, author, cover image, its card container and a badge icon; it
 * offers no inflate method.
 */
public abstract class BookCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView coverImage;

  public final CardView coverCard;

  public final TextView authorText;

  public final ImageView badgeIcon;

  protected BookCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, CardView coverCard, TextView authorText,
      ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.coverCard = coverCard;
    this.authorText = authorText;
    this.badgeIcon = badgeIcon;
  }
}
