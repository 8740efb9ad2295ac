// Stand-in for DataTransport's network type of a log request (the platform's connection kinds).
package unnamed;

public enum NetworkType {
    NONE,
    MOBILE,
    WIFI
}
