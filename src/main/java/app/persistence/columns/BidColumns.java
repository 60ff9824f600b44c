/*
 * Column names for rows pairing batch data with a bid.
 */
package app.persistence.columns;

public abstract class BidColumns {
    private static final String[] columns = { "_id", "batch_data", "bid" };

    public static String[] getColumns() {
        return columns;
    }

}
