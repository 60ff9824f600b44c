/*
 * Mutable holder for four ints with plain getters and setters, extending BaseValues and typed as a
 * ValueHolder. Fields start at zero until set; nothing here validates or links the values.
 */
package app.counters;

public class FourValues extends BaseValues implements holders.ValueHolder {
    private int first;
    private int second;
    private int third;
    private int fourth;


    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getThird() {
        return this.third;
    }

    public int getFourth() {
        return this.fourth;
    }

}
