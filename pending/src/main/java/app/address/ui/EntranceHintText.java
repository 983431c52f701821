/*
 * Renders the entrance hint string resource through yj_2.b with a fixed style: the caption color
 * from ColorTokens, font size 14 and line height 20 as w3.u_2.d values, the takeaway_sans_bold
 * font and weight 700. It takes no inputs, so every instance draws the same text.
 */
package app.address.ui;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.R;

import app.groceries.ui.ColorTokens;

import app.lambdas.yj_2;

import ui.c3_2;

import m3.d0_2;
import m3.v_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EntranceHintText implements Function2 {
	public EntranceHintText() {
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer composerFactory = (Composer) composer;
		int i = (Integer) flags;
		// Skips the body when the composer reports nothing changed.
		boolean z = (i & 3) != 2;
		if (composerFactory.shouldExecute(z, (i & 1))) {
			String hint = d3.g_2.c(composerFactory, R.string.dialog_edit_address_entrance_hint);
			long fontSize = w3.u_2.d(14);
			long lineHeight = w3.u_2.d(20);
			v_2 fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_bold, null, 14));
			d0_2 fontWeight = new d0_2(700);
			long caption_text = ColorTokens.captionText;
			// Only the text and the c3_2 style are supplied; every other argument slot is left at
			// null or 0.
			yj_2.b(hint, null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, new c3_2(caption_text, fontSize, fontWeight, fontFamily, 0, null, 5, 0, lineHeight, 16613336), composerFactory, 0, 0, 131070);
		} else {
			composerFactory.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
