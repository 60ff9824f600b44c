/*
 * Builds the AppEventsLogger: get() reads the RadioLyApplication from the held provider, passes it
 * to AppProviders.provideFacebookLogger and throws a NullPointerException if that returns null.
 * Nothing is stored, so each get() asks the provider again and calls the factory anew.
 */
package app.di;

import com.facebook.appevents.AppEventsLogger;
import com.prinelix.novel.app.RadioLyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsLoggerProvider implements Factory<AppEventsLogger> {
  /**
   * Raw Provider; its value is cast to RadioLyApplication in provideAnalyticsLogger, so any other
   * type fails with ClassCastException during get().
   */
  private final Provider applicationProvider;

  public AnalyticsLoggerProvider(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideAnalyticsLogger(applicationProvider);
  }

  public static AnalyticsLoggerProvider create(Provider applicationProvider) {
    return new AnalyticsLoggerProvider(applicationProvider);
  }

  public static AppEventsLogger provideAnalyticsLogger(Provider applicationProvider) {
    return provideAnalyticsLoggerInstance((RadioLyApplication) applicationProvider.get());
  }

  public static AppEventsLogger provideAnalyticsLoggerInstance(RadioLyApplication application) {
    return Preconditions.checkNotNull(AppProviders.provideFacebookLogger(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
