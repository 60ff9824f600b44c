/*
 * Mutable pair of ints extending BaseValues and typed as a ValueHolder; both start at zero and
 * setters overwrite them unchecked.
 */
package app.counters;

public class TwoValues extends BaseValues implements holders.ValueHolder {
    private int second;
    private int first;


    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

}
