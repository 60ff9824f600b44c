/*
 * Exposes four views of the onboarding search results layout as final fields. They are set once by
 * the protected constructor with views supplied by a concrete binding. The static inflate method
 * inflates the layout through the data-binding library with its default component and returns the
 * binding typed to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * The views of the onboarding search results screen: a back icon, the query text, a clear icon
 * and the results list.
 */
public abstract class OnboardingSearchResultScreenBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final TextView messageText;

  public final RecyclerView resultsList;

  public final ImageView rightIcon;

  protected OnboardingSearchResultScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, TextView messageText, RecyclerView resultsList,
      ImageView rightIcon) {
    // The field count is passed on unchanged; these fields hold views only, not observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.messageText = messageText;
    this.resultsList = resultsList;
    this.rightIcon = rightIcon;
  }

  public static OnboardingSearchResultScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_search_result_screen,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
