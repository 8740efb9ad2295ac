// Stand-in for DataTransport's mobile network subtype of a log request.
package unnamed;

public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE
}
