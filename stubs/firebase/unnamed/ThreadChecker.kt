// Stand-in for Firebase concurrent's thread checks: the receiver of its thread-name tests (background, blocking, not main), which read only the current thread.
package unnamed

class ThreadChecker
