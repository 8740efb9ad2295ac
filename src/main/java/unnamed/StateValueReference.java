/*
 * Property reference whose get returns the current value of the MutableState passed as receiver.
 */
package unnamed;

public final class StateValueReference extends kotlin.jvm.internal.PropertyReference0 {
	@Override
	public final Object get() {
		return ((androidx.compose.runtime.MutableState) receiver).getValue();
	}

	public StateValueReference(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
