package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

  /**
   * Base binding for the user show row. Fields marked Nullable may be null, because those views
   * are not present in every variant of the layout. Only title and card are guaranteed non-null.
   */
  @SuppressWarnings("unchecked")
  public abstract class UserShowRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final CardView card ;
    @Nullable
    public final LinearLayout container ;
    @Nullable
    public final ImageView image ;
    @Nullable
    public final TextView subtitle ;
    @Nullable
    public final TextView author ;
    @Nullable
    public final ProgressBar loadingBar ;
    @Nullable
    public final ImageView icon ;
    @Nullable
    public final TextView count ;

   /**
    * The argument order must match the field order expected by subclasses, since they pass views
    * positionally.
    */
   protected UserShowRowBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView title
         , CardView card
         , LinearLayout container
         , ImageView image
         , TextView subtitle
         , TextView author
         , ProgressBar loadingBar
         , ImageView icon
         , TextView count
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
      this.card = card;
      this.container = container;
      this.image = image;
      this.subtitle = subtitle;
      this.author = author;
      this.loadingBar = loadingBar;
      this.icon = icon;
      this.count = count;
   }

   /**
    * The cast holds only while R.layout.user_show_row is inflated to a UserShowRowBinding
    * subclass.
    */
   public static UserShowRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
     return (UserShowRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_show_row, root, attachToRoot, bindingComponent);
   }

   /**
    * Passes a null component, so no custom binding adapters are used for this inflation.
    */
   public static UserShowRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
     DataBindingUtil.getDefaultComponent();
     return inflate(inflater, root, attachToRoot, null);
   }

   }
