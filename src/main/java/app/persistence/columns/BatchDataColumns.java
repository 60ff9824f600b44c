/*
 * Column names for batch rows, including a retry count and retry reason.
 */
package app.persistence.columns;

public abstract class BatchDataColumns {
    private static final String[] columns = { "_id", "batch_data", "retry_count", "retry_reason" };

    public static String[] getColumns() {
        return columns;
    }
}
