package com.microsoft.clarity.g;

import android.view.View;

import java.util.Comparator;

import ordering.Comparisons;

/**
 * Comparator for comparing Views based on their Z values
 */
public final class p_2 implements Comparator {
    
    /**
     * Ascending Z, so views with a higher elevation plus translationZ sort last.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        return Comparisons.compareValues(((View) obj1).getZ(), 
                              ((View) obj2).getZ());
    }
}
