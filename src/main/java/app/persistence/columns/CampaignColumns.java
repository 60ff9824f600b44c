/*
 * Column names for the campaign table: ids, event and payloads, display limits and delays, expiry,
 * priority, show tracking and status, handed out as one shared array.
 */
package app.persistence.columns;

public abstract class CampaignColumns {
    private static final String[] columns = { "_id", "campaign_id", "event_name", "payload", "campaign_payload",
            "campaign_type", "max_count", "minimum_delay", "should_show_offline", "max_sync_delay_time", "expiry_time",
            "priority", "last_show_time", "show_count", "last_updated_time", "status", "should_ignore_dnd",
            "delay_before_showing" };

    public static String[] getColumns() {
        return columns;
    }
}
