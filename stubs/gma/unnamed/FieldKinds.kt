// Stand-in for the protobuf-lite code in the Google Mobile Ads (next-gen) SDK: the kinds of a field's wire type
// under the names that package unnamed gives them (ValueKind for any, g79 for scalar, z89 for message types).
package unnamed

interface ValueKind

interface g79 : ValueKind

interface z89 : ValueKind
