/*
 * Sets a DataRepository's package-private database field; RepositoryFactory calls it right after
 * construction.
 */
package app.repository;

import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase;

public abstract class DatabaseInjector {

    public static void injectDatabase(DataRepository repository, PrineLixDatabase database) {
        repository.database = database;
    }
}
