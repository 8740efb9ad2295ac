/*
 * Kotlin function type that also reports its arity as an int.
 */
package unnamed;

public abstract interface ArityFunction extends kotlin.Function {
    public abstract int getArity();
}
