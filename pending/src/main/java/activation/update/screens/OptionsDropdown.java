/*
 * Composes a drop-down menu from the captured options. It starts from Modifier with a color and a
 * shape of size 12, passes the result through menuState and two further modifier steps, then hands
 * expanded, a remembered dismiss action and a composable block of rows to a0_2.a. The rows come
 * from LocationListLambda, which receives both the options list and the per-item content
 * composable.
 */
package activation.update.screens;

import app.back.u0_2;

import androidx.compose.runtime.Composer;

import app.dinein.ui.BooleanResetAction;

import sdk.init.x0_2;

import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.a0_2;
import app.lambdas.i8_2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsDropdown implements Function2 {
    public final i8_2 menuState;
    public final boolean expanded;
    public final Function1 onDismiss;
    public final List options;
    public final Function2 content;

    public OptionsDropdown(i8_2 menuState, boolean expanded, Function1 onDismiss, List options, Function2 content) {
        this.menuState = menuState;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.options = options;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int bits = (Integer) p1;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            u0_2 spec = new u0_2(false, 14);
            long color = x0_2.f;
            o0.g_2 shape = o0.h_2.b(12);
            androidx.compose.ui.Modifier modifier = a0.p_2.b(androidx.compose.ui.Modifier.Companion, color, shape);
            // Each modifier step wraps the chain built so far, so reordering these calls changes
            // the order in which they apply.
            modifier = this.menuState.b(modifier, true);
            modifier = u2_2.h(modifier, 16, 0.0F, 2);
            modifier = p3_2.c(modifier, 0.6F);

            Function1 onDismiss = this.onDismiss;
            boolean changed = composer.changed(onDismiss);
            Object nextSlot = composer.rememberedValue();
            // The dismiss wrapper is remembered and rebuilt only when onDismiss changes, which
            // keeps the lambda handed to the menu stable across recompositions.
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new BooleanResetAction(onDismiss, 1);
                composer.updateRememberedValue(nextSlot);
            }

            q1.j_2 contentLambda = q1.k.b(
                    2140166445,
                    new LocationListLambda(this.options, this.content),
                    composer
            );

            a0_2.a(
                    this.expanded,
                    (Function0) nextSlot,
                    modifier,
                    0L,
                    null,
                    spec,
                    null,
                    0L,
                    0.0F,
                    0.0F,
                    contentLambda,
                    composer,
                    196608,
                    2008
            );
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
