/*
 * Dagger factory producing a ShowStoryRepository from a network source provider and a
 * DataRepository provider, which are resolved in that order whenever get or newInstance runs.
 */
package app.repository2;

import app.repository.DataRepository;
import app.repository.NetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProvider implements Factory<ShowStoryRepository> {
  private final Provider<NetworkDataSource> serviceProvider;

  private final Provider<DataRepository> settingsProvider;

  public SessionProvider(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ShowStoryRepository get() {
    // Nothing is cached here, so each call constructs a new ShowStoryRepository.
    return newInstance(serviceProvider, settingsProvider);
  }

  public static SessionProvider create(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    return new SessionProvider(serviceProvider, settingsProvider);
  }

  /**
   * Static, so it can be called without creating the factory; it reads both providers on every
   * call.
   */
  public static ShowStoryRepository newInstance(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    return new ShowStoryRepository(serviceProvider.get(), settingsProvider.get());
  }
}
