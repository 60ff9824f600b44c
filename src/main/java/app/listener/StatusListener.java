/*
 * Callback that receives the new integer status each time it changes.
 */
package app.listener;

public interface StatusListener {
    void onStatusChanged(int status);
}
