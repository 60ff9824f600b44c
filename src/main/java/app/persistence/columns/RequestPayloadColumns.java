/*
 * Column names for stored request payloads with a timestamp and request id.
 */
package app.persistence.columns;

public abstract class RequestPayloadColumns {
    private static final String[] columns = { "_id", "timestamp", "request_id", "payload" };

    public static String[] getColumns() {
        return columns;
    }
}
