/*
 * Column names for a timestamped key-value table, as one shared array.
 */
package app.persistence.columns;

public abstract class KeyValueColumns {
    private static final String[] columns = { "_id", "key", "value", "timestamp" };

    public static String[] getColumns() {
        return columns;
    }
}
