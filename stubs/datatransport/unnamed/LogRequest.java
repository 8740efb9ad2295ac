// Stand-in for DataTransport's log request base: one batch of log events sent to a log source.
package unnamed;

public abstract class LogRequest {
}
