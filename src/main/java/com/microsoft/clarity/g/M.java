package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import ordering.Comparisons;

/**
 * Comparator for arranging payloads by their page number
 */
public final class M implements Comparator {

    /**
     * Ascending by page number; equal pages return 0, a tie that N breaks by sequence.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        // Extract payload metadata objects
        PayloadMetadata payload1 = (PayloadMetadata) o1;
        PayloadMetadata payload2 = (PayloadMetadata) o2;
        
        // Compare page numbers (natural order)
        return Comparisons.compareValues(payload1.getPageNum(), payload2.getPageNum());
    }
}
