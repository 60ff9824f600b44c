/*
 * Wraps one LinkedHashMap, which keeps its entries in insertion order.
 */
package com.microsoft.clarity.g;

import java.util.LinkedHashMap;

public final class c0_2 {
    
    public final LinkedHashMap a = new LinkedHashMap();

}
