/*
 * Column names for campaign detail rows: a gtime, details and campaign id.
 */
package app.persistence.columns;

public abstract class CampaignDetailsColumns {
    private static final String[] columns = { "_id", "gtime", "details", "campaign_id" };

    public static String[] getColumns() {
        return columns;
    }
}
