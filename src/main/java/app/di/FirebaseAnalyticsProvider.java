/*
 * Produces FirebaseAnalytics for the application: get() reads the RadioLyApplication from the held
 * provider, passes it to AppProviders.provideFirebaseAnalytics and throws NullPointerException if
 * that returns null. No result is stored, so every get() repeats both the provider lookup and the
 * factory call.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinelix.novel.app.RadioLyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsProvider implements Factory<FirebaseAnalytics> {
  /**
   * Untyped; its value is cast to RadioLyApplication in provideFirebaseAnalytics, where a value of
   * the wrong type throws ClassCastException.
   */
  private final Provider applicationProvider;

  public FirebaseAnalyticsProvider(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationProvider);
  }

  public static FirebaseAnalyticsProvider create(Provider applicationProvider) {
    return new FirebaseAnalyticsProvider(applicationProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Provider applicationProvider) {
    return provideFirebaseAnalyticsInstance((RadioLyApplication) applicationProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalyticsInstance(RadioLyApplication application) {
    return Preconditions.checkNotNull(AppProviders.provideFirebaseAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
