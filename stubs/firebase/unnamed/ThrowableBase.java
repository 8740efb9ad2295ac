// Stand-in for Crashlytics' report model of an exception (the base of ExceptionDetails): an exception as the crash report records it.
package unnamed;

public abstract class ThrowableBase {
}
