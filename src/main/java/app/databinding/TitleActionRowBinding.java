/*
 * Gives row code typed, final access to the heading, sub-heading, image, button and layout views.
 * A concrete subclass locates them in the inflated tree and passes them to the constructor, which
 * forwards the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the player_feed_play_store_review row.
 */
public abstract class TitleActionRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final Button playStoreCta;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final TextView subHeading;

  protected TitleActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView heading,
      LinearLayout rowLayout,
      Button playStoreCta,
      ImageView showImage,
      TextView subHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.rowLayout = rowLayout;
    this.playStoreCta = playStoreCta;
    this.showImage = showImage;
    this.subHeading = subHeading;
  }
}
