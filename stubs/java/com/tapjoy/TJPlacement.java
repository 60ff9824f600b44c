// Stand-in for a Tapjoy placement (the Tapjoy SDK is served by no registry): it has no content, so
// a request fails through its listener and there is nothing to show.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Tapjoy, this fails at once, before the call returns.
     */
    public void requestContent() {
        if (listener != null) {
            listener.onRequestFailure(this, new TJError(0, "Tapjoy is not available here"));
        }
    }

    public boolean isContentReady() {
        return false;
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
    }
}
