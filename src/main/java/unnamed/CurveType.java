/*
 * Three NIST curves, each holding the ECParameterSpec that EcMath gives for its own name.
 */
package unnamed;

public enum CurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521;

    public final java.security.spec.ECParameterSpec spec = EcMath.specOf(name());
}
