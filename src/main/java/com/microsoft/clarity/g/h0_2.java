package com.microsoft.clarity.g;

import java.util.Comparator;

import ordering.Comparisons;

/**
 * Accepts only e0_2 arguments; anything else fails the cast.
 */
public final class h0_2 implements Comparator {
    
    @Override
    public final int compare(Object firstValue, Object secondValue) {
        // Compare the 'a' fields in reverse order (descending)
        return Comparisons.compareValues(((e0_2) secondValue).a, 
                                  ((e0_2) firstValue).a);
    }
}
