/*
 * Maps datatransport Priority constants to small integers and back. Both tables are filled once in
 * the static block, and a lookup that finds no entry throws.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {

    private static SparseArray priorityByValue = new SparseArray<>();
    private static HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is built from the forward map, so one put above covers both
        // directions. HashMap key order does not matter, because SparseArray.append falls back to
        // a sorted insert when keys arrive out of order.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int getPriorityValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        // Only DEFAULT, VERY_LOW and HIGHEST are mapped, so any other Priority, or null, ends
        // here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority getPriority(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        // For example, getPriority(1) returns VERY_LOW, while 3 or -1 finds nothing and throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
