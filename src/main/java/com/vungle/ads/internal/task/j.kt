package com.vungle.ads.internal.task

import com.vungle.ads.internal.executor.h

abstract class j : h {

    abstract fun a(): Int

    /**
     * Priorities 5 and 2 return 2.compareTo(5) = -1, so 5 sorts first; any non-j other always
     * gives -1.
     */
    override fun compareTo(other: Any): Int {
        if (other !is j) {
            return -1
        }
        val thisPriority = a()
        val otherPriority = other.a()

        // intentionally reversed. Higher priority should come first in list
        return otherPriority.compareTo(thisPriority)
    }
}
