/*
 * Exposes five views of the top-50 feed layout as non-null final fields: a title, a root layout,
 * an icon, a list and a see-all text. They are assigned once by the protected constructor. The two
 * inflate overloads share one path, the shorter one filling in the library's default component.
 * Both return the binding typed to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Holds the views of the player_feed_pocket_top_50 widget.
 */
public abstract class PlayerFeedPocketTop50Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView seeAllText;

  protected PlayerFeedPocketTop50Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      LinearLayout rootLayout,
      ImageView iconImage,
      RecyclerView itemsRecycler,
      TextView seeAllText) {
    // The local field count is passed through unchanged; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.itemsRecycler = itemsRecycler;
    this.seeAllText = seeAllText;
  }

  @NonNull
  public static PlayerFeedPocketTop50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back on the default component, so both overloads produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerFeedPocketTop50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<PlayerFeedPocketTop50Binding>inflateInternal(inflater, R.layout.player_feed_pocket_top_50, root, attachToRoot, component);
  }
}
