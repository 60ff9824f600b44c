/*
 * Holds one shared int range, from -670500 up to but excluding -670000.
 */
package com.microsoft.clarity.a;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class H {
    public static final IntRange a;

    public H() {
    }

    static {
        a = RangesKt.until(-670500, -670000);
    }
}
