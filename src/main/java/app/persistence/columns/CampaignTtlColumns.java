/*
 * Column names for rows giving a campaign id a ttl.
 */
package app.persistence.columns;

public abstract class CampaignTtlColumns {
    private static final String[] columns = { "_id", "campaign_id", "ttl" };

    public static String[] getColumns() {
        return columns;
    }
}
