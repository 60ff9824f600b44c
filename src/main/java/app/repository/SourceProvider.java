/*
 * Dagger factory that creates a new AppRepository on each get(); its one shared instance is built
 * in the static initializer.
 */
package app.repository;

import dagger.internal.Factory;

public final class SourceProvider implements Factory<AppRepository> {
    private static final SourceProvider instance;

    public static final SourceProvider getInstance() {
        return instance;
    }

    public static final AppRepository createSource() {

        return new AppRepository();
    }


    @Override
    public AppRepository get() {
        return createSource();
    }

    static {
        instance = new SourceProvider();
    }
}
