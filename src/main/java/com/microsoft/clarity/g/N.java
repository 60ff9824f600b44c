package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import ordering.Comparisons;

/**
 * Orders payloads by page number, then by sequence within a page; returns 0 only when both match.
 */
public final class N implements Comparator {
    
    public final M a;
    
    public N(M comp) {
        this.a = comp;
    }
    
    @Override
    public final int compare(Object obj1, Object obj2) {
        // First compare by page number using the provided comparator
        int pageDiff = this.a.compare(obj1, obj2);
        
        // Sequence is consulted only on a page tie, so it never overrides page order.
        if (pageDiff != 0) {
            return pageDiff;
        } else {
            // If page numbers are the same, compare by sequence number
            PayloadMetadata meta1 = (PayloadMetadata) obj1;
            PayloadMetadata meta2 = (PayloadMetadata) obj2;
            
            return Comparisons.compareValues(meta1.getSequence(), meta2.getSequence());
        }
    }
}
