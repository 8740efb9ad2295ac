// Stand-in for Firebase Performance Monitoring: AppStartTrace, the app-start moments (i, j) that the start-up code reads and sets.
package com.google.firebase.perf.metrics;

import unnamed.PerfTimer;

public class AppStartTrace {
    public PerfTimer i;
    public PerfTimer j;
}
