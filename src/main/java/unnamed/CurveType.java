package unnamed;

public enum CurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521;
}
