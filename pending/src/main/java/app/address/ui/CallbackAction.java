package app.address.ui;

import je0.h0_2;

import ve0.a_2;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class CallbackAction implements a_2 {

	public final int kind;
	public final Object target;

	public CallbackAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		// kind 0 closes the address listener. Any other value runs the target as a callback. Both
		// paths return unit.
		switch (kind) {
			case 0:
				((AddressSelectionListener) target).onClose();
				return h0_2.a;
			default:
				((a_2) target).invoke();
				return h0_2.a;
		}
	}
}
