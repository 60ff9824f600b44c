/*
 * Turns a RadioLyApplication into a Context through AppProviders.provideAppContext, rejecting a
 * null result with a NullPointerException.
 */
package app.di;

import android.content.Context;

import com.prinelix.novel.app.RadioLyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextProvider implements Factory {
  public static Context provideContext(RadioLyApplication application) {
    return Preconditions.checkNotNull(AppProviders.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
