// Stand-in for Google Play services phenotype flags (renamed): HermeticFileOverrides, the flag values read from an overrides file, by package and flag name.
package unnamed

data class HermeticFileOverrides(val overrides: Map<String, Map<String, String>>)
