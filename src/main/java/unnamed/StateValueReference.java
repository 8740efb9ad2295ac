package unnamed;

public final class StateValueReference extends FunctionReferenceBase {
	@Override
	public final Object get() {
		return ((StateSource) receiver).getValue();
	}

	public StateValueReference(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
