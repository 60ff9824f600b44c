/*
 * Exposes the views of the download preferences screen as final fields: two SwitchCompat toggles,
 * two FrameLayout rows and three divider views. Callers get an instance from inflate, then read or
 * listen to onlyWifiSwitch and latestEpisodeSwitch directly, because nothing here sets a value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class DownloadPreferencesBinding extends ViewDataBinding {
   public final View topDivider;
   public final View middleDivider;
   public final View bottomDivider;
   public final SwitchCompat onlyWifiSwitch;
   public final FrameLayout onlyWifiPrefs;
   public final SwitchCompat latestEpisodeSwitch;
   public final FrameLayout secondRow;

   /**
    * Arguments are stored by position, and three of them are plain Views. Swapping two dividers
    * would still compile but would bind the wrong view.
    */
   protected DownloadPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, View middleDivider, View bottomDivider, SwitchCompat onlyWifiSwitch, FrameLayout onlyWifiPrefs, SwitchCompat latestEpisodeSwitch, FrameLayout secondRow) {
      super(_bindingComponent, _root, _localFieldCount);
      this.topDivider = topDivider;
      this.middleDivider = middleDivider;
      this.bottomDivider = bottomDivider;
      this.onlyWifiSwitch = onlyWifiSwitch;
      this.onlyWifiPrefs = onlyWifiPrefs;
      this.latestEpisodeSwitch = latestEpisodeSwitch;
      this.secondRow = secondRow;
   }

   /**
    * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    * supplies layout params and may be null.
    */
   public static DownloadPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (DownloadPreferencesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.download_preferences_screen, root, attachToRoot, component);
   }

   /**
    * Same as the four-argument form, with a null component.
    */
   public static DownloadPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
