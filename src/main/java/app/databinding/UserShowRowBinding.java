/*
 * Abstract base for the user show row binding: it holds nine typed views as public final fields
 * and offers static inflate helpers for the user_show_row layout. A concrete subclass calls the
 * protected constructor with the views it has mapped. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal and cast the resulting
 * binding to this type.
 */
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

  @SuppressWarnings("unchecked")
  public abstract class UserShowRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView episodeCount;

    @NonNull
    public final CardView imageWrapper ;
    @NonNull
    public final LinearLayout optionMenuShow ;
    @NonNull
    public final ImageView recomendedShowImage ;
    @NonNull
    public final TextView recomendedShowTitle ;
    @NonNull
    public final TextView recomendedUserTitle ;
    @NonNull
    public final ProgressBar showProgress ;
    @NonNull
    public final ImageView showUserSub ;
    @NonNull
    public final TextView totalPlayRecomendedShow ;

   /**
    * Takes the mapped views in field order; each parameter is stored without change, and the
    * fields are final, so they cannot be replaced later.
    */
   protected UserShowRowBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView episodeCount
         , CardView imageWrapper
         , LinearLayout optionMenuShow
         , ImageView recomendedShowImage
         , TextView recomendedShowTitle
         , TextView recomendedUserTitle
         , ProgressBar showProgress
         , ImageView showUserSub
         , TextView totalPlayRecomendedShow
        ) {
    // Must run first: ViewDataBinding sets up the root and the count of observed fields before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeCount = episodeCount;
      this.imageWrapper = imageWrapper;
      this.optionMenuShow = optionMenuShow;
      this.recomendedShowImage = recomendedShowImage;
      this.recomendedShowTitle = recomendedShowTitle;
      this.recomendedUserTitle = recomendedUserTitle;
      this.showProgress = showProgress;
      this.showUserSub = showUserSub;
      this.totalPlayRecomendedShow = totalPlayRecomendedShow;
   }

   /**
    * Inflates user_show_row under root; with attachToRoot true the view is added to root,
    * otherwise root only provides layout parameters. The cast throws ClassCastException if the
    * binding produced for that layout is not a UserShowRowBinding.
    */
   public static UserShowRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
     return (UserShowRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_show_row, root, attachToRoot, bindingComponent);
   }

   public static UserShowRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
     // The default component's return value is dropped; the call below forwards null as the
     // binding component.
     DataBindingUtil.getDefaultComponent();
     return inflate(inflater, root, attachToRoot, null);
   }

   }
