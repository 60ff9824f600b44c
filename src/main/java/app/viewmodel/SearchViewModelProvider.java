/*
 * Dagger factory that builds a ContinueWritingViewModel by passing values from a
 * DefaultDataUseCase provider and a FirebaseEventTracker provider straight to its constructor,
 * rather than setting fields after construction. get() delegates to the static provideInstance,
 * which calls get() on both providers for every build. create wraps the two providers in a new
 * factory.
 */
package app.viewmodel;

import app.analytics2.FirebaseEventTracker;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelProvider implements Factory<ContinueWritingViewModel> {
  private final Provider<DefaultDataUseCase> storeProvider;

  private final Provider<FirebaseEventTracker> serviceProvider;

  public SearchViewModelProvider(Provider<DefaultDataUseCase> storeProvider,
      Provider<FirebaseEventTracker> serviceProvider) {
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContinueWritingViewModel get() {
    return provideInstance(storeProvider, serviceProvider);
  }

  public static SearchViewModelProvider create(
      Provider<DefaultDataUseCase> storeProvider,
      Provider<FirebaseEventTracker> serviceProvider) {
    return new SearchViewModelProvider(storeProvider, serviceProvider);
  }

  public static ContinueWritingViewModel provideInstance(
      Provider<DefaultDataUseCase> storeProvider,
      Provider<FirebaseEventTracker> serviceProvider) {
    return new ContinueWritingViewModel(storeProvider.get(), serviceProvider.get());
  }
}
