package com.microsoft.clarity.g;

import java.util.Comparator;

import ordering.Comparisons;

/**
 * Comparator for sorting strings by length
 * Arranges strings from shortest to longest
 */
public final class e_2 implements Comparator {

    /**
     * Equal-length strings compare as 0, so their relative order depends on the sort.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Extract string values
        String str1 = (String) obj1;
        String str2 = (String) obj2;
        
        // Compare by length
        return Comparisons.compareValues(str1.length(), str2.length());
    }
}
