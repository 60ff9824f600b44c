/*
 * Column names for user attributes: name, value, last tracked time and datatype.
 */
package app.persistence.columns;

public abstract class UserAttributeColumns {
    private static final String[] columns = { "_id", "name", "value", "last_tracked_time", "datatype" };

    public static String[] getColumns() {
        return columns;
    }
}
