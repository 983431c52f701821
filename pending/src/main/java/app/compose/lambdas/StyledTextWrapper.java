package app.compose.lambdas;

import app.compose.lambdas.t1_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;
import sdk.init.y0_2;
import graphics.painter.c_2;
import x1.d_2;
import v2.j_2;
import je0.h0_2;
import ve0.p_2;

/**
 * Passes the captured painter arguments to t1_2.a in a fixed order, with the composer and both
 * flag words.
 */
public final class StyledTextWrapper implements p_2 {
    public final c_2 painter;
    public final String contentDescription;
    public final x1.j_2 modifier;
    public final d_2 alignment;
    public final j_2 contentScale;
    public final float alpha;
    public final y0_2 colorFilter;
    public final int flags;
    public final int flags2;

    public StyledTextWrapper(c_2 painter, String contentDescription, x1.j_2 modifier,
                             d_2 alignment, j_2 contentScale, float alpha,
                             y0_2 colorFilter, int flags, int flags2

    ) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        ((Integer) obj2).getClass();
        c_2 painter = this.painter;
        String contentDescription = this.contentDescription;
        x1.j_2 modifier = this.modifier;
        d_2 alignment = this.alignment;
        j_2 contentScale = this.contentScale;
        float alpha = this.alpha;
        y0_2 colorFilter = this.colorFilter;
        int flags = this.flags;
        r_2 composer = (r_2) obj;
        // Only flags gets the lowest bit set, so 4 becomes 5. flags2 is passed through unchanged.
        int recompositionFlags = i3_2.b(flags | 1);
        int flagsCopy = flags2;

        // The argument order must match t1_2.a: composer comes after colorFilter and before the
        // two flag values.
        t1_2.a(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, recompositionFlags, flagsCopy);
        return h0_2.a;
    }
}
