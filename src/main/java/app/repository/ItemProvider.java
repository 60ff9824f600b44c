/*
 * Dagger factory that hands out a new NetworkDataSource on each get(); its one shared instance is
 * created when the class loads.
 */
package app.repository;

import dagger.internal.Factory;

public final class ItemProvider implements Factory<NetworkDataSource> {
    private static final ItemProvider instance;

    public static final ItemProvider getInstance() {
        return instance;
    }

    public static final NetworkDataSource createItem() {
        return new NetworkDataSource();
    }


    @Override
    public NetworkDataSource get() {
        return createItem();
    }


    static {
        instance = new ItemProvider();
    }
}
