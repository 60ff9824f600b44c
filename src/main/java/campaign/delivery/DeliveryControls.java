/*
 * Immutable set of delivery settings: five long values and two boolean flags, with equality,
 * hashing and a readable toString over every field. The constructor stores its arguments unchanged
 * and there are getters only, so a different setting needs a new instance.
 */
package campaign.delivery;

public final class DeliveryControls {
    private final long maxShowCount;
    private final long showDelay;
    private final long minimumDelay;
    private final boolean shouldShowOffline;
    private final long maxSyncDelay;
    private final long priority;
    private final boolean shouldIgnoreDnd;

    /**
     * No argument is checked or adjusted; zero and negative values pass through as given.
     */
    public DeliveryControls(long maxShowCount, long showDelay, long minimumDelay, boolean shouldShowOffline, long maxSyncDelay, long priority, boolean shouldIgnoreDnd) {
        this.maxShowCount = maxShowCount;
        this.showDelay = showDelay;
        this.minimumDelay = minimumDelay;
        this.shouldShowOffline = shouldShowOffline;
        this.maxSyncDelay = maxSyncDelay;
        this.priority = priority;
        this.shouldIgnoreDnd = shouldIgnoreDnd;
    }

    public final long getMaxShowCount() {
        return this.maxShowCount;
    }

    public final long getMaxSyncDelay() {
        return this.maxSyncDelay;
    }

    public final long getMinimumDelay() {
        return this.minimumDelay;
    }

    public final long getPriority() {
        return this.priority;
    }

    public final boolean getShouldIgnoreDnd() {
        return this.shouldIgnoreDnd;
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false. Once all
        // others are equal, the shouldIgnoreDnd comparison decides the result.
        if (this != o) {
            if (o instanceof DeliveryControls) {
                DeliveryControls other = (DeliveryControls) o;
                if (this.maxShowCount != other.maxShowCount) {
                    return false;
                } else if (this.showDelay != other.showDelay) {
                    return false;
                } else if (this.minimumDelay != other.minimumDelay) {
                    return false;
                } else if (this.shouldShowOffline != other.shouldShowOffline) {
                    return false;
                } else if (this.maxSyncDelay != other.maxSyncDelay) {
                    return false;
                } else if (this.priority != other.priority) {
                    return false;
                } else {
                    return this.shouldIgnoreDnd == other.shouldIgnoreDnd;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final boolean getShouldShowOffline() {
        return this.shouldShowOffline;
    }

    public final long getShowDelay() {
        return this.showDelay;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with booleans counted as 1 or 0. For
        // maxShowCount 2 and every other field 0 or false, the result is 2 * 31^6 = 1775007362,
        // still within int range.
        int result = Long.hashCode(this.maxShowCount);
        result = result * 31 + Long.hashCode(this.showDelay);
        result = result * 31 + Long.hashCode(this.minimumDelay);
        result = result * 31 + (this.shouldShowOffline ? 1 : 0);
        result = result * 31 + Long.hashCode(this.maxSyncDelay);
        result = result * 31 + Long.hashCode(this.priority);
        result = result * 31 + (this.shouldIgnoreDnd ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, so the text changes whenever a field is
        // added.
        return "DeliveryControls(maxShowCount=" + this.maxShowCount + ", showDelay=" + this.showDelay + ", minimumDelay=" + this.minimumDelay + ", shouldShowOffline=" + this.shouldShowOffline + ", maxSyncDelay=" + this.maxSyncDelay + ", priority=" + this.priority + ", shouldIgnoreDnd=" + this.shouldIgnoreDnd + ")";
    }
}
