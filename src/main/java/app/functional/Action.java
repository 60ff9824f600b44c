/*
 * A callback that takes no arguments and returns nothing when run.
 */
package app.functional;

public interface Action {
    void run();
}
