/*
 * Serves a WidgetMapper from AppProviders.provideCharUtils() with no inputs, failing with a
 * NullPointerException on a null result; get() runs the static chain again on each call.
 */
package app.di;

import app.feed.mapper.WidgetMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProvider implements Factory<WidgetMapper> {
  /**
   * The factory holds no state, so create() hands out this one shared instance instead of
   * allocating.
   */
  private static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

  @Override
  public WidgetMapper get() {
    return provideApiService();
  }

  public static ApiServiceProvider create() {
    return INSTANCE;
  }

  public static WidgetMapper provideApiService() {
    return provideApiServiceInstance();
  }

  public static WidgetMapper provideApiServiceInstance() {
    return Preconditions.checkNotNull(AppProviders.provideCharUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
