// Stand-in for the ad measurement SDK's impression type (what counts as an impression).
package unnamed;

public enum ImpressionKind {
    DEFINED_BY_JAVASCRIPT
}
