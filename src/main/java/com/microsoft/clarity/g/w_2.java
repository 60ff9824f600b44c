package com.microsoft.clarity.g;

import java.util.Comparator;
import java.util.Map;

import ordering.Comparisons;

/**
 * Sorts map entries by the 'c' field of their values, in descending order.
 */
public final class w_2 implements Comparator {
    
    @Override
    public final int compare(Object firstEntry, Object secondEntry) {
        // Extract u_2 from map entries
        u_2 secondValue = (u_2) ((Map.Entry) secondEntry).getValue();
        // The second entry's value is passed first, which reverses the order; equal c compares as
        // 0.
        u_2 firstValue = (u_2) ((Map.Entry) firstEntry).getValue();
        
        // Compare based on 'c' field
        return Comparisons.compareValues(secondValue.c, firstValue.c);
    }
}
