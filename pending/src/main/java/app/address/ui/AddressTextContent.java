/*
 * Shows a counter line built by o.g_2.a from the length of the current text in textFieldState and
 * the literal prefix "120 / ", passing it to yj_2.b with the composer.
 */
package app.address.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.ui.shared.p3_2;

import app.lambdas.yj_2;

import n3.i0_2;

import ui.text.style.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddressTextContent implements Function2 {
	public final MutableState textFieldState;

	public AddressTextContent(MutableState mutableState) {
		this.textFieldState = mutableState;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer composerFactory = (Composer) composer;
		int i = (Integer) flags;
		// Skips the body when the composer reports nothing changed.
		if (composerFactory.shouldExecute((i & 3) != 2, (i & 1))) {
			// Character counter for the current text.
			String counter = o.g_2.a(((i0_2) this.textFieldState.getValue()).a.b.length(), "120 / ");
			int changedFlags = 48;
			int fillFraction = 1;
			String str = counter;
			yj_2.b(str, p3_2.d(x1.j_2.a_2.a, fillFraction), 0, 0, null, 0, null, new h_2(6), 0, 0, false, 0, 0, null, null, composerFactory, changedFlags, 0, 261116);
		} else {
			composerFactory.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
