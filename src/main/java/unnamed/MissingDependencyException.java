/*
 * Unsupported-operation exception that carries the missing ApiFeature. getMessage prefixes
 * "Missing " to String.valueOf of it, so a null dependency gives "Missing null".
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final ApiFeature dependency;

    public MissingDependencyException(ApiFeature dependency) {
        this.dependency = dependency;
    }

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.dependency);
        return "Missing ".concat(valueOf);
    }
}
