/*
 * Builds a BaseFeedViewModel for Dagger in two stages: newInstance constructs it with no
 * arguments, then provideInstance sets the user use case and analytics tracker through
 * UserActionViewModelInjector and the feed use case through BaseFeedViewModelInjector. get()
 * delegates to the static provideInstance with the three stored providers, and create wraps those
 * providers in a new factory. Each build calls get() once on every provider, in that order, and
 * nothing is cached between builds.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessingViewModelFactory implements Factory<BaseFeedViewModel> {
  private final Provider<UserUseCase> userProvider;

  private final Provider<AnalyticsTracker> useCaseProvider;

  private final Provider<FeedUseCase> repoProvider;

  public ProcessingViewModelFactory(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider, Provider<FeedUseCase> repoProvider) {
    this.userProvider = userProvider;
    this.useCaseProvider = useCaseProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public BaseFeedViewModel get() {
    return provideInstance(userProvider, useCaseProvider, repoProvider);
  }

  public static ProcessingViewModelFactory create(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider, Provider<FeedUseCase> repoProvider) {
    return new ProcessingViewModelFactory(userProvider, useCaseProvider, repoProvider);
  }

  /**
   * Bare construction with nothing injected, for callers that set the fields themselves.
   */
  public static BaseFeedViewModel newInstance() {
    return new BaseFeedViewModel();
  }

  public static BaseFeedViewModel provideInstance(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider, Provider<FeedUseCase> repoProvider) {
    BaseFeedViewModel instance = newInstance();
    UserActionViewModelInjector.injectUserUseCase(instance, userProvider.get());
    UserActionViewModelInjector.injectFireBaseEventUseCase(instance, useCaseProvider.get());
    BaseFeedViewModelInjector.injectActivityFeedUseCase(instance, repoProvider.get());
    return instance;
  }
}
