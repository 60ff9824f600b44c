/*
 * Builds a SearchViewModel2 for Dagger by constructing it with no arguments and then setting three
 * dependencies through static injector calls. The user use case and analytics tracker go in
 * through UserActionViewModelInjector, and the suggestion use case through
 * CommentViewModelInjector. get() and the static provideInstance share this code, so callers that
 * hold only the providers can build an instance without a factory object. Each build calls get()
 * once on every provider, in a fixed order.
 */
package app.viewmodel;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.UserSuggestionUseCase;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewModelFactory implements Factory<SearchViewModel2> {
  private final Provider<UserUseCase> userProvider;

  private final Provider<AnalyticsTracker> useCaseProvider;

  private final Provider<UserSuggestionUseCase> commentProvider;

  public CommentViewModelFactory(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider,
      Provider<UserSuggestionUseCase> commentProvider) {
    this.userProvider = userProvider;
    this.useCaseProvider = useCaseProvider;
    this.commentProvider = commentProvider;
  }

  @Override
  public SearchViewModel2 get() {
    return provideInstance(userProvider, useCaseProvider, commentProvider);
  }

  public static CommentViewModelFactory create(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider,
      Provider<UserSuggestionUseCase> commentProvider) {
    return new CommentViewModelFactory(userProvider, useCaseProvider, commentProvider);
  }

  public static SearchViewModel2 provideInstance(Provider<UserUseCase> userProvider,
      Provider<AnalyticsTracker> useCaseProvider,
      Provider<UserSuggestionUseCase> commentProvider) {
    // The dependencies are assigned after construction, so the constructor runs before any of
    // these fields are set.
    SearchViewModel2 instance = new SearchViewModel2();
    UserActionViewModelInjector.injectUserUseCase(instance, userProvider.get());
    UserActionViewModelInjector.injectFireBaseEventUseCase(instance, useCaseProvider.get());
    CommentViewModelInjector.injectSearchUseCase(instance, commentProvider.get());
    return instance;
  }
}
