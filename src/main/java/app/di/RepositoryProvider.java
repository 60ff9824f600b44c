/*
 * Supplies a StoryDataSource from AppProviders.provideFeedService() with no inputs; get() runs the
 * static chain on each call, and a null result throws NullPointerException.
 */
package app.di;

import app.repository2.StoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<StoryDataSource> {
  /**
   * Holds no state, so create() always returns this same factory.
   */
  private static final RepositoryProvider INSTANCE = new RepositoryProvider();

  @Override
  public StoryDataSource get() {
    return provideRepository();
  }

  public static RepositoryProvider create() {
    return INSTANCE;
  }

  public static StoryDataSource provideRepository() {
    return provideRepositoryInstance();
  }

  public static StoryDataSource provideRepositoryInstance() {
    return Preconditions.checkNotNull(AppProviders.provideFeedService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
