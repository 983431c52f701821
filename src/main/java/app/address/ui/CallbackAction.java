/*
 * Runs one of two bodies on invoke: kind 0 casts target to AddressSelectionListener and dismisses
 * it, any other kind invokes target as a Function0; a target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.address.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class CallbackAction implements Function0 {

	public final int kind;
	public final Object target;

	public CallbackAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				((AddressSelectionListener) target).dismiss();
				return Unit.INSTANCE;
			default:
				((Function0) target).invoke();
				return Unit.INSTANCE;
		}
	}
}
