/*
 * Mutable pair of ints typed as a ValueHolder, with no base class; both start at zero and setters
 * overwrite them.
 */
package app.counters;

public class TwoValuesAlt implements holders.ValueHolder {
    private int second;
    private int first;

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getFirst() {
        return this.first;
    }
}
