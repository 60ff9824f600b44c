/*
 * Dagger factory producing a DefaultDataRepository from an AppRepository provider and a
 * DataRepository provider, which are resolved in that order whenever get or newInstance runs.
 */
package app.repository2;

import app.repository.AppRepository;
import app.repository.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<DefaultDataRepository> {
  private final Provider<AppRepository> primaryProvider;

  private final Provider<DataRepository> secondaryProvider;

  public ConfigProvider(Provider<AppRepository> primaryProvider,
      Provider<DataRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public DefaultDataRepository get() {
    // Nothing is cached here, so each call constructs a new DefaultDataRepository.
    return newInstance(primaryProvider, secondaryProvider);
  }

  public static ConfigProvider create(Provider<AppRepository> primaryProvider,
      Provider<DataRepository> secondaryProvider) {
    return new ConfigProvider(primaryProvider, secondaryProvider);
  }

  /**
   * Static, so it can be called without creating the factory; it reads both providers on every
   * call.
   */
  public static DefaultDataRepository newInstance(Provider<AppRepository> primaryProvider,
      Provider<DataRepository> secondaryProvider) {
    return new DefaultDataRepository(primaryProvider.get(), secondaryProvider.get());
  }
}
