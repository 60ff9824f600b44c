/*
 * Extends TwoValuesAlt with one more int field, value, which starts at zero.
 */
package app.counters;

public class OneValueExtended extends TwoValuesAlt implements holders.ValueHolder {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
