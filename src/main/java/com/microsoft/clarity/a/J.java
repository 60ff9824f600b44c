/*
 * Holds three shared longs: a is 1000.0F converted to long, b copies a, and c is 45 times b.
 */
package com.microsoft.clarity.a;

import numeric.FloatConversions;

public abstract class J {
    public static final long a;
    public static final long b;
    public static final long c;

    public J() {
    }

    static {
        a = FloatConversions.toLong(1000.0F);
        b = J.a;
        c = 45 * J.b;
    }
}
