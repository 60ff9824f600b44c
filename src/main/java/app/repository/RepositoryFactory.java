/*
 * Dagger factory that builds a new DataRepository on each get() and injects the database from the
 * stored provider before returning it, so repositories from this factory come back with that field
 * set.
 */
package app.repository;

import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DataRepository> {
    private final Provider databaseProvider;

    public static final RepositoryFactory create(Provider databaseProvider) {
        return new RepositoryFactory(databaseProvider);
    }

    public static final DataRepository createRepository(Provider databaseProvider) {
        DataRepository repository = new DataRepository();
        // The raw provider's value is cast, so a provider of another type fails here with
        // ClassCastException.
        DatabaseInjector.injectDatabase(repository, (PrineLixDatabase) databaseProvider.get());
        return repository;
    }


    @Override
    public DataRepository get() {
        return createRepository(this.databaseProvider);
    }

    public RepositoryFactory(Provider databaseProvider) {
        super();
        this.databaseProvider = databaseProvider;
    }
}
