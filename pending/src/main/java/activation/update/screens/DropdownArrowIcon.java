/*
 * Draws the drop-down arrow drawable as a clickable image whose click goes to the captured onClick
 * through an AppIdentityLookupAction wrapper. The wrapper is stored in the composition and rebuilt
 * only when onClick changes.
 */
package activation.update.screens;

import app.compose.lambdas.t1_2;

import androidx.compose.runtime.Composer;

import app.dinein.ui.AppIdentityLookupAction;

import ralvolor.RalvoLorKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownArrowIcon implements Function2 {
    public final Function1 onClick;

    public DropdownArrowIcon(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int bits = (Integer) p1;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            j2.c_2 painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.alvora.tbapp.R.drawable.ic_arrow_drop_down, composer, 6);
            Function1 onClick = this.onClick;

            // The stored wrapper is reused unless onClick differs from the one compared last time
            // or nothing has been stored yet (the Empty marker). This means a recomposition with
            // the same onClick does not allocate a new click handler.
            boolean changed = composer.changed(onClick);
            Object nextSlot = composer.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new AppIdentityLookupAction(onClick, 2);
                composer.updateRememberedValue(nextSlot);
            }

            t1_2.a(painter, null, RalvoLorKt.clickableModifier(
                    6,
                    composer,
                    (Function0) nextSlot,
                    androidx.compose.ui.Modifier.Companion
            ), null, null, 0.0F, null, composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
