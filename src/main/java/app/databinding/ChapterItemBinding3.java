/*
 * Abstract binding for the chapter_item_view layout, keeping seven views as public final fields.
 * Callers get an instance through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal; the binding returned is a subclass that passes the views into
 * the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ChapterItemBinding3 extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView durationText;
  @NonNull
  public final android.widget.ImageView lockImage;
  @NonNull
  public final android.widget.TextView badgeText;

  /**
   * Four arguments are TextView (titleText, subtitleText, durationText and badgeText) and three
   * are ImageView, so only their position tells them apart; each field is set from the parameter
   * of the same name.
   */
  protected ChapterItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView thumbnailImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView durationText,
      @NonNull ImageView lockImage, @NonNull TextView badgeText, @NonNull ImageView playImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.lockImage = lockImage;
    this.badgeText = badgeText;
    this.playImage = playImage;
  }

  @NonNull
  public final android.widget.ImageView thumbnailImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView playImage;

  @NonNull
  public static ChapterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The three-argument form passes a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChapterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the cast throws
    // ClassCastException if the layout's binding is not a ChapterItemBinding3.
    return (ChapterItemBinding3) inflateInternal(inflater, R.layout.chapter_item_view, root,
        attachToRoot, bindingComponent);
  }
}
