/*
 * Exposes the option menu's views as public final fields, so callers can reach them without
 * looking up ids. The class is abstract and only stores what a subclass hands to its constructor.
 * It sets no values on the views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the my_library_option_menu layout.
 */
public abstract class ComplexFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deleteAllEpisodesOption;

  @NonNull
  public final ImageView option1Image;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final ImageView option2Image;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final FrameLayout optionsRow1;

  @NonNull
  public final FrameLayout optionsRow2;

  @NonNull
  public final FrameLayout optionsRow3;

  @NonNull
  public final FrameLayout optionsRow4;

  @NonNull
  public final FrameLayout optionsRow5;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final TextView showOptionCreator;

  @NonNull
  public final ImageView showOptionImage;

  @NonNull
  public final TextView showOptionTitle;

  /**
   * The views arrive in the same order the fields are declared and are assigned one to one. The
   * local field count goes to the superclass unchanged.
   */
  protected ComplexFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deleteAllEpisodesOption,
      ImageView option1Image,
      TextView option1Text,
      ImageView option2Image,
      TextView option2Text,
      FrameLayout optionsRow1,
      FrameLayout optionsRow2,
      FrameLayout optionsRow3,
      FrameLayout optionsRow4,
      FrameLayout optionsRow5,
      View sep1,
      TextView showOptionCreator,
      ImageView showOptionImage,
      TextView showOptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAllEpisodesOption = deleteAllEpisodesOption;
    this.option1Image = option1Image;
    this.option1Text = option1Text;
    this.option2Image = option2Image;
    this.option2Text = option2Text;
    this.optionsRow1 = optionsRow1;
    this.optionsRow2 = optionsRow2;
    this.optionsRow3 = optionsRow3;
    this.optionsRow4 = optionsRow4;
    this.optionsRow5 = optionsRow5;
    this.sep1 = sep1;
    this.showOptionCreator = showOptionCreator;
    this.showOptionImage = showOptionImage;
    this.showOptionTitle = showOptionTitle;
  }
}
