/*
 * Composable lambda that calls j0_2.f with a flag that is true only when textState's text is not
 * empty. Its slot is content wrapped in a ClearSearchButton. It skips to the group end when the
 * composer allows skipping.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import x.j0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final TextFieldValue textState;
    public final Function1 content;

    public TitledContent(final TextFieldValue textState, final Function1 content) {
        this.textState = textState;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final Composer composer = (Composer) composerArg;
        final int n = (Integer) integer;
        if (composer.shouldExecute((n & 3) != 0x2, n & 0x1)) {
            // The flag comes from textState.a.b.length() > 0: an empty field gives false and "a"
            // gives true. A new ClearSearchButton is built on each executed call.
            j0_2.f(this.textState.a.b.length() > 0, null, null, null, null, q1.k.b(-1282427593, new ClearSearchButton(this.content), composer), composer, 0x30000, 0x1E);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
