// Stand-in for Firebase components' Qualified.Unqualified: the qualifier of a type that has none.
package unnamed;

public @interface Unqualified {
}
