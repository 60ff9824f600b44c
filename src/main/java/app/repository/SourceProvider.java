package app.repository;

import qv.b_2;

/**
 * Stateless provider; every get() call builds a new AppRepository, not a cached one.
 */
public final class SourceProvider implements b_2 {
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
