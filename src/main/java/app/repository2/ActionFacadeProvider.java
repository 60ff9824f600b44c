/*
 * Dagger factory that builds an ActionFacade from providers of the network source and the data
 * repository. Both providers are resolved when get or newInstance is called, and each call
 * constructs a new facade.
 */
package app.repository2;

import app.repository.DataRepository;
import app.repository.NetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionFacadeProvider implements Factory<ActionFacade> {
  private final Provider<NetworkDataSource> serviceProvider;

  private final Provider<DataRepository> repositoryProvider;

  public ActionFacadeProvider(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActionFacade get() {
    // Nothing is cached here, so each get produces a separate ActionFacade, and each one obtains
    // WorkManager in its constructor.
    return newInstance(serviceProvider, repositoryProvider);
  }

  public static ActionFacadeProvider create(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> repositoryProvider) {
    return new ActionFacadeProvider(serviceProvider, repositoryProvider);
  }

  /**
   * Calls each provider once, network source first, matching the constructor's argument order.
   */
  public static ActionFacade newInstance(Provider<NetworkDataSource> serviceProvider,
      Provider<DataRepository> repositoryProvider) {
    return new ActionFacade(serviceProvider.get(), repositoryProvider.get());
  }
}
