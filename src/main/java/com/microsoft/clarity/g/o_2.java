/*
 * Orders Windows by the Z elevation of each decor view's root view, lowest first, so after sorting
 * the most elevated window comes last.
 */
package com.microsoft.clarity.g;

import android.view.Window;

import java.util.Comparator;

import ordering.Comparisons;

public final class o_2 implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Window window1 = (Window) o1;
        Window window2 = (Window) o2;
        
        float z1 = window1.getDecorView().getRootView().getZ();
        float z2 = window2.getDecorView().getRootView().getZ();
        
        return Comparisons.compareValues(z1, z2);
    }
}
