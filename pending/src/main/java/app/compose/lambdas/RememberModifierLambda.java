/*
 * Composable modifier lambda that returns a remembered y1_2 wrapping the shared o2_2.a instance
 * inside a replace group. scope is only checked through getClass, and an empty inner replace group
 * is opened and closed before the remember step.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import app.compose.lambdas.o2_2;
import app.compose.lambdas.u1_2;
import app.compose.lambdas.y1_2;
import kotlin.jvm.functions.Function3;

public final class RememberModifierLambda implements q_2 {
    public final u1_2 scope;
    public final androidx.compose.foundation.interaction.MutableInteractionSource provider;

    public RememberModifierLambda(u1_2 scope, androidx.compose.foundation.interaction.MutableInteractionSource provider) {
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        composer.startReplaceGroup(-353972293);
        this.scope.getClass();
        composer.startReplaceGroup(1257603829);
        composer.endReplaceGroup();
        o2_2 defaultInstance = o2_2.a;
        // Reuse the remembered instance unless it is missing or the key changed
        boolean changed = composer.changed(defaultInstance);
        Object handler = composer.rememberedValue();
        // A new y1_2 is stored when changed reports a different key or nothing was remembered yet;
        // otherwise the earlier instance is reused across recompositions.
        if (changed || handler == Composer.Companion.getEmpty()) {
            handler = new y1_2(defaultInstance);
            composer.updateRememberedValue(handler);
        }
        y1_2 result = (y1_2) handler;
        // This closes the outer group started at the top, so the start and end calls must stay
        // paired.
        composer.endReplaceGroup();
        return result;
    }
}
