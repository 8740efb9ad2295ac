// Stand-in for the Vungle SDK's internal executors: a prioritized runnable (h) and the SDK's thread pool (j).
package com.vungle.ads.internal.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface h : Runnable, Comparable<Any>

open class j(private val delegate: Executor = Executors.newSingleThreadExecutor()) : Executor by delegate
