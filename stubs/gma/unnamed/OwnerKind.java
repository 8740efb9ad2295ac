// Stand-in for the ad SDKs' measurement Owner: who reports an impression (the native layer, the ad's JavaScript, or none).
package unnamed;

public enum OwnerKind {
    NATIVE,
    JAVASCRIPT,
    NONE
}
