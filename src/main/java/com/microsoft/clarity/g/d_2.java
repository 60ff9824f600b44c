/*
 * Sorts b_2 chunks ascending by d, the same ordering that c_2 applies.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import ordering.Comparisons;

public final class d_2 implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        b_2 chunk1 = (b_2) o1;
        b_2 chunk2 = (b_2) o2;
        return Comparisons.compareValues(chunk1.d, chunk2.d);
    }
}
