// Stand-in for DataTransport's quality-of-service tier of a log request.
package unnamed;

public enum QosTier {
    DEFAULT
}
