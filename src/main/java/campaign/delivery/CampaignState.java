/*
 * Mutable pair of a last show time and a show count, with equality and hashing over both fields.
 */
package campaign.delivery;

public final class CampaignState {
    private long lastShowTime;
    private long showCount;

    /**
     * Values are stored as given; there is no range check, so negative times or counts are
     * accepted.
     */
    public CampaignState(long lastShowTime, long showCount) {
        this.lastShowTime = lastShowTime;
        this.showCount = showCount;
    }

    public final long getLastShowTime() {
        return this.lastShowTime;
    }

    public final long getShowCount() {
        return this.showCount;
    }

    public final void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public final void setShowCount(long showCount) {
        this.showCount = showCount;
    }

    @Override
    public String toString() {
        return "CampaignState(lastShowTime=" + this.lastShowTime + ", showCount=" + this.showCount + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two longs with multiplier 31; for lastShowTime 0 and showCount 1 the result
        // is 0 * 31 + 1 = 1.
        int result = Long.hashCode(this.lastShowTime);
        result = result * 31 + Long.hashCode(this.showCount);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise both fields must match exactly on
        // another CampaignState, and null or any other type gives false.
        if (this != o) {
            if (o instanceof CampaignState) {
                CampaignState other = (CampaignState) o;
                if (this.lastShowTime == other.lastShowTime) {
                    if (this.showCount == other.showCount) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
