// Stand-in for Firebase Performance Monitoring: AppStartTrace, the app-start moments (i: the first activity's creation, j: taken when that never came).
package com.google.firebase.perf.metrics;

import unnamed.PerfTimer;

public class AppStartTrace {
    public PerfTimer i;
    public PerfTimer j;
}
