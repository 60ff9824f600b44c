/*
 * Column names for rows holding a gtime and its details.
 */
package app.persistence.columns;

public abstract class GtimeDetailsColumns {
    private static final String[] columns = { "_id", "gtime", "details" };

    public static String[] getColumns() {
        return columns;
    }
}
