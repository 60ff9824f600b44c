package app.repository;

import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase;

import qv.b_2;
import sw.a_2;

/**
 * Builds a new DataRepository on every get(), taking the database from the provider each time.
 */
public final class RepositoryFactory implements b_2 {
    private final a_2 databaseProvider;

    public static final RepositoryFactory create(a_2 databaseProvider) {
        return new RepositoryFactory(databaseProvider);
    }

    public static final DataRepository createRepository(a_2 databaseProvider) {
        // Without the database being injected, every DAO call on the repository would throw a
        // NullPointerException.
        DataRepository repository = new DataRepository();
        DatabaseInjector.injectDatabase(repository, (PrineLixDatabase) databaseProvider.get());
        return repository;
    }


    @Override
    public DataRepository get() {
        return createRepository(this.databaseProvider);
    }

    public RepositoryFactory(a_2 databaseProvider) {
        super();
        this.databaseProvider = databaseProvider;
    }
}
