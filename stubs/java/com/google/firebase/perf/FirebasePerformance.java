// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, which no
// registry serves): it hands out traces that measure and send nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        // The trace never records; Firebase's traces time and upload.
        return new Trace(name);
    }
}
