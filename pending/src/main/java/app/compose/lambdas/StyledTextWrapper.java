/*
 * Composable wrapper that holds a painter, description, modifier, alignment, content scale, alpha,
 * color filter and two int flag values, and on invoke forwards them with the composer to t1_2.a.
 * The first argument is the composer; the second is an Integer that is only checked by getClass,
 * which throws on null.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import app.compose.lambdas.t1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorFilter;
import graphics.painter.c_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextWrapper implements p_2 {
    public final c_2 painter;
    public final String contentDescription;
    public final androidx.compose.ui.Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int flags;
    public final int flags2;

    public StyledTextWrapper(c_2 painter, String contentDescription, androidx.compose.ui.Modifier modifier,
                             Alignment alignment, ContentScale contentScale, float alpha,
                             ColorFilter colorFilter, int flags, int flags2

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
        androidx.compose.ui.Modifier modifier = this.modifier;
        Alignment alignment = this.alignment;
        ContentScale contentScale = this.contentScale;
        float alpha = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        int flags = this.flags;
        Composer composer = (Composer) obj;
        // Only flags is ORed with 1 and run through updateChangedFlags; e.g. flags 4 becomes 5
        // before that call.
        int recompositionFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // flags2 is passed on exactly as stored.
        int flagsCopy = flags2;

        // The argument order must match t1_2.a: the composer comes after the color filter and
        // before the two flag values.
        t1_2.a(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, recompositionFlags, flagsCopy);
        return Unit.INSTANCE;
    }
}
