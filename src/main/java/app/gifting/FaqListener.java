/*
 * Single no-argument callback, run, invoked with no data passed.
 */
package app.gifting;

public interface FaqListener {
    void run();
}
