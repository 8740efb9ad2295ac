package unnamed;

public abstract interface ArityFunction extends FunctionSignature {
    public abstract int getArity();
}
