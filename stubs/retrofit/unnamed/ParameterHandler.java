// Stand-in for Retrofit's ParameterHandler: applies one method argument (each element of it, for iterables and arrays) to the request being built.
package unnamed;

public abstract class ParameterHandler {
    public abstract void visit(VisitContext context, Object value);
}
