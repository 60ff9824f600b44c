/*
 * Builds a FeedUseCase from two inputs: get() pulls a ShowStoryRepository and an ActionFacade from
 * the held providers, in that order, passes them to AppProviders.provideFeedUseCase and rejects a
 * null result with NullPointerException. Both providers are asked again on every get().
 */
package app.di;

import app.repository2.ActionFacade;
import app.repository2.ShowStoryRepository;
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseProvider implements Factory<FeedUseCase> {
  /**
   * Raw Providers whose values are cast to ShowStoryRepository and ActionFacade; swapping the
   * constructor arguments still compiles and is caught only by those casts at get(), if at all.
   */
  private final Provider repositoryProvider;

  private final Provider serviceProvider;

  public UseCaseProvider(Provider repositoryProvider, Provider serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedUseCase get() {
    return provideUseCase(repositoryProvider, serviceProvider);
  }

  public static UseCaseProvider create(Provider repositoryProvider, Provider serviceProvider) {
    return new UseCaseProvider(repositoryProvider, serviceProvider);
  }

  /**
   * The first argument feeds the ShowStoryRepository and the second the ActionFacade, matching the
   * constructor order despite the different parameter names.
   */
  public static FeedUseCase provideUseCase(Provider dataSourceProvider, Provider analyticsProvider) {
    return provideUseCaseInstance((ShowStoryRepository) dataSourceProvider.get(), (ActionFacade) analyticsProvider.get());
  }

  public static FeedUseCase provideUseCaseInstance(ShowStoryRepository dataSource, ActionFacade analytics) {
    return Preconditions.checkNotNull(AppProviders.provideFeedUseCase(dataSource, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
