package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final vo2 dependency;

    public MissingDependencyException(vo2 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.dependency);
        return "Missing ".concat(valueOf);
    }
}
