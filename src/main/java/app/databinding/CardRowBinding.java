/*
 * Holds typed, final references to the ten views of a card row, among them a banner image, show
 * name and description texts, a play button and a subscribed marker. With only a protected
 * constructor and no inflate method, an instance comes only from a concrete subclass, which passes
 * the component, root and local field count to ViewDataBinding before the fields are set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CardRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RoundedImageView bannerRoot;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout dot;

  @NonNull
  public final TextView numberOfPlays;

  @NonNull
  public final Button playNow;

  @NonNull
  public final TextView readShowCreatorName;

  @NonNull
  public final TextView showDesc;

  @NonNull
  public final TextView showName;

  @NonNull
  public final ImageView subscribedImage;

  /**
   * Four TextView and three LinearLayout arguments sit in fixed positions; their order must match
   * the fields, since a swap compiles but shows each value in the wrong view.
   */
  protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionContainer,
      RoundedImageView bannerRoot, LinearLayout infoLayout, LinearLayout dot, TextView numberOfPlays,
      Button playNow, TextView readShowCreatorName, TextView showDesc, TextView showName,
      ImageView subscribedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bannerRoot = bannerRoot;
    this.infoLayout = infoLayout;
    this.dot = dot;
    this.numberOfPlays = numberOfPlays;
    this.playNow = playNow;
    this.readShowCreatorName = readShowCreatorName;
    this.showDesc = showDesc;
    this.showName = showName;
    this.subscribedImage = subscribedImage;
  }
}
