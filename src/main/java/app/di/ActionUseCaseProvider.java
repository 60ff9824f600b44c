/*
 * Supplies a DefaultDataUseCase: get() pulls a DefaultDataRepository from the held provider, hands
 * it to AppProviders.provideDefaultUseCase, and rejects a null result with a NullPointerException
 * carrying the fixed message.
 */
package app.di;

import app.repository2.DefaultDataRepository;
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionUseCaseProvider implements Factory<DefaultDataUseCase> {
  /**
   * Untyped Provider, so its value is cast to DefaultDataRepository on every get(); a value of
   * another type fails there with ClassCastException, and nothing is cached between calls.
   */
  private final Provider sourceProvider;

  public ActionUseCaseProvider(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DefaultDataUseCase get() {
    return provideActionUseCase(sourceProvider);
  }

  public static ActionUseCaseProvider create(Provider sourceProvider) {
    return new ActionUseCaseProvider(sourceProvider);
  }

  public static DefaultDataUseCase provideActionUseCase(Provider sourceProvider) {
    return provideActionUseCaseInstance((DefaultDataRepository) sourceProvider.get());
  }

  public static DefaultDataUseCase provideActionUseCaseInstance(DefaultDataRepository source) {
    return Preconditions.checkNotNull(AppProviders.provideDefaultUseCase(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
