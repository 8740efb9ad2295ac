// Stand-in for Firebase Performance Monitoring: Trace, a named timing with counters, attributes and sub-traces that it logs when stopped.
package com.google.firebase.perf.metrics;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.PerfTimer;
import unnamed.TraceCounter;

public class Trace {
    private final String name;
    private final Map<String, TraceCounter> counterNameToCounterMap = new ConcurrentHashMap<>();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private final List<Trace> subtraces = new ArrayList<>();
    private final List<Object> sessions = Collections.synchronizedList(new ArrayList<>());
    private PerfTimer startTime;
    private PerfTimer endTime;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime == null) {
            startTime = new PerfTimer();
        }
    }

    public void stop() {
        if (startTime == null || endTime != null) {
            return;
        }
        endTime = new PerfTimer();
        StringBuilder metrics = new StringBuilder();
        for (TraceCounter counter : counterNameToCounterMap.values()) {
            metrics.append(' ').append(counter.getName()).append('=').append(counter.getCount().get());
        }
        // Only logs the trace; unlike the real Trace, nothing is sent to the backend.
        Log.d("FirebasePerformance", "Trace " + name + ": " + startTime.getDurationMicros(endTime) + " us," + metrics + " " + attributes);
    }

    public void putMetric(String metricName, long value) {
        // There is no check on the metric name here, unlike the real putMetric, which rejects
        // invalid names.
        counterNameToCounterMap.computeIfAbsent(metricName, TraceCounter::new).getCount().set(value);
    }

    public PerfTimer getStartTime() {
        return startTime;
    }

    public PerfTimer getEndTime() {
        return endTime;
    }

    public Map<String, TraceCounter> getCounterNameToCounterMap() {
        return counterNameToCounterMap;
    }

    public List<Trace> getSubtraces() {
        return subtraces;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<Object> getSessions() {
        return sessions;
    }
}
