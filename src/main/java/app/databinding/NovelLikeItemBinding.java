/*
 * Gives typed access to the novel_like_item views: a RoundedImageView, a CardView and a
 * FrameLayout container. The three-argument inflate passes a null component to the four-argument
 * form, whose inflateInternal call inflates the layout and yields the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;

public abstract class NovelLikeItemBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView novelImage;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Parameter order matches the field declarations, so novelImage, imageCard and imageContainer
   * are assigned one to one.
   */
  protected NovelLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView novelImage, CardView imageCard, FrameLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelImage = novelImage;
    this.imageCard = imageCard;
    this.imageContainer = imageContainer;
  }

  @NonNull
  public static NovelLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static NovelLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, and the root-level layout parameters in the XML are
    // not turned into LayoutParams.
    return (NovelLikeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_like_item, root, attachToRoot, component);
  }
}
