// Stand-in for DataTransport's NetworkConnectionInfo base: the network a batch of log events was sent over.
package unnamed;

public abstract class NetworkInfo {
}
