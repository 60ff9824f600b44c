/*
 * One list for the whole process, kept in a static field and reached through the singleton
 * instance; both are created when the class loads.
 */
package app.push.actions;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder {
    public static final ItemListHolder instance;
    private static final List items;

    private ItemListHolder() {

    }

    public final List getItems() {
        return items;
    }

    static {
        instance = new ItemListHolder();
        items = new ArrayList();
    }
}
