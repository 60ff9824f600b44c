/*
 * Orders b_2 objects ascending by their d field; arguments of any other type throw
 * ClassCastException.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import ordering.Comparisons;

public final class c_2 implements Comparator {
    
    @Override
    public final int compare(Object o1, Object o2) {
        b_2 first = (b_2) o1;
        b_2 second = (b_2) o2;

        return Comparisons.compareValues(first.d, second.d);
    }
}
