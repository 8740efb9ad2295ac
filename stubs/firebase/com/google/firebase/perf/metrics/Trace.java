// Stand-in for Firebase Performance Monitoring: Trace, a named timing with metrics and attributes that it logs when stopped.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new ConcurrentHashMap<>();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private long startMs = -1;
    private long endMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startMs < 0) {
            startMs = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startMs < 0 || endMs >= 0) {
            return;
        }
        endMs = SystemClock.elapsedRealtime();
        Log.d("FirebasePerformance", "Trace " + name + ": " + (endMs - startMs) + " ms, metrics " + metrics + ", attributes " + attributes);
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }


    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
