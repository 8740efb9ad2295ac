/*
 * Function2 that, when called with a composer, calls AdComposables.render again with the same
 * owner and state. Both modes behave identically: the stored changedBits, with bit 1 set, go
 * through BitUtils.updateChangedFlags first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReinvokeAction implements Function2 {
	public final int mode;
	public final ads_mobile_sdk.bl owner;
	public final Modifier3 state;
	/**
	 * Changed flags from the original call, reused on every invocation.
	 */
	public final int changedBits;

	public ReinvokeAction(ads_mobile_sdk.bl owner, Modifier3 state, int changedBits, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.state = state;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		int mode = this.mode;
		Composer uiComposer = (Composer) composer;
		switch (mode) {
			case 0 -> {
				int flags = BitUtils.updateChangedFlags(this.changedBits | 1);
				AdComposables.render(this.owner, this.state, uiComposer, flags);
				return Unit.INSTANCE;
			}
			default -> {
				int flags = BitUtils.updateChangedFlags(this.changedBits | 1);
				AdComposables.render(this.owner, this.state, uiComposer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
