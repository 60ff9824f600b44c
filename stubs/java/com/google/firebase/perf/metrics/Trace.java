// Stand-in for Firebase Performance's Trace (firebase-perf is served by no registry): a named
// trace whose start and stop record nothing, as there is no Performance Monitoring here.
package com.google.firebase.perf.metrics;

public class Trace {
    public Trace(String name) {
    }

    /**
     * Records no start time, unlike Firebase's trace.
     */
    public void start() {
    }

    public void stop() {
    }
}
