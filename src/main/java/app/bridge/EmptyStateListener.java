/*
 * Single-method callback invoked with no arguments when a refresh is requested.
 */
package app.bridge;

public interface EmptyStateListener {
    void onRefresh();
}
