/*
 * Dagger factory producing a LocalAudioRepository from a network source provider and a
 * DataRepository provider, which are resolved in that order whenever get or newInstance runs.
 */
package app.repository2;

import app.repository.DataRepository;
import app.repository.NetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewProvider implements Factory<LocalAudioRepository> {
  private final Provider<NetworkDataSource> serviceProvider;

  private final Provider<DataRepository> settingsProvider;

  public MainViewProvider(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalAudioRepository get() {
    // Nothing is cached here, so each call constructs a new LocalAudioRepository.
    return newInstance(serviceProvider, settingsProvider);
  }

  public static MainViewProvider create(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    return new MainViewProvider(serviceProvider, settingsProvider);
  }

  /**
   * Static, so it can be called without creating the factory; it reads both providers on every
   * call.
   */
  public static LocalAudioRepository newInstance(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> settingsProvider) {
    return new LocalAudioRepository(serviceProvider.get(), settingsProvider.get());
  }
}
