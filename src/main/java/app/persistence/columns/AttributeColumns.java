/*
 * Column names for an attribute table, handed out as one shared array.
 */
package app.persistence.columns;

public abstract class AttributeColumns {
    private static final String[] columns = { "_id", "attribute_name", "attribute_value" };

    public static String[] getColumns() {
        return columns;
    }

}
