/*
 * Orders SessionMetadata objects by timestamp, comparing the second argument's value against the
 * first's so larger timestamps sort earlier.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.SessionMetadata;

import java.util.Comparator;

import ordering.Comparisons;

public final class L implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be SessionMetadata, or the cast throws ClassCastException.
        SessionMetadata data1 = (SessionMetadata) o1;
        SessionMetadata data2 = (SessionMetadata) o2;
        
        // Compare in reverse order (newest first)
        return Comparisons.compareValues(data2.getTimestamp(), data1.getTimestamp());
    }
}
