/*
 * Returns the NetworkServices that AppProviders.provideSessionManager builds for the given
 * RadioLyApplication, throwing NullPointerException when that result is null.
 */
package app.di;

import app.share.NetworkServices;
import com.prinelix.novel.app.RadioLyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesProvider implements Factory {
  public static NetworkServices providePreferences(RadioLyApplication application) {
    return Preconditions.checkNotNull(AppProviders.provideSessionManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
