/*
 * Column names for stored campaign payloads: campaign id, payload and expiry time.
 */
package app.persistence.columns;

public abstract class CampaignPayloadColumns {
    private static final String[] columns = { "_id", "campaign_id", "campaign_payload", "expiry_time" };

    public static String[] getColumns() {
        return columns;
    }
}
