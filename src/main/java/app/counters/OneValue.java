/*
 * Mutable holder for one int, zero until setValue is called, typed as a ValueHolder.
 */
package app.counters;

public class OneValue implements holders.ValueHolder {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
