package app.payments.existing;

import je0.h0_2;

import n3.i0_2;

import x.j0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Wraps ClearSearchButton around the content callback and passes it to j0_2.f.
 */
public final class TitledContent implements p_2 {
    public final i0_2 textState;
    public final l_2 content;

    public TitledContent(final i0_2 textState, final l_2 content) {
        this.textState = textState;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int n = (Integer) integer;
        if (composer.t(n & 0x1, (n & 3) != 0x2)) {
            // The first argument is true only while textState.a.b has at least one character. It
            // is false for an empty string.
            j0_2.f(this.textState.a.b.length() > 0, null, null, null, null, q1.k.b(-1282427593, new ClearSearchButton(this.content), composer), composer, 0x30000, 0x1E);
            return h0_2.a;
        }
        composer.H();
        return h0_2.a;
    }
}
