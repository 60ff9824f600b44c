/*
 * Mutable holder for three ints typed as a ValueHolder; each field starts at zero and its setter
 * overwrites it with no checks or links between the values.
 */
package app.counters;

public class ThreeValues implements holders.ValueHolder {
    private int first;
    private int second;
    private int third;

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getThird() {
        return this.third;
    }

    public int getFirst() {
        return this.first;
    }

}
