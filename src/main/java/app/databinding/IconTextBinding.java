/*
 * Holds final references to a topic image and a topic name view, set once in the constructor by a
 * concrete subclass; it has no inflate helpers and no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView topicImage;

  public final TextView topicName;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topicImage, TextView topicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicImage = topicImage;
    this.topicName = topicName;
  }
}
