// Stand-in for DataTransport's client info of a log request (which client sent it).
package unnamed;

public abstract class ClientInfo {
}
