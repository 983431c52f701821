/*
 * Composable lambda that draws the dark close icon when the change flags call for work and
 * otherwise skips to the group end, returning Unit either way.
 */
package app.preorder;

import androidx.compose.runtime.Composer;

import app.draggable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.PainterResources;

public final class CloseIconContent implements Function2 {

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer it = (Composer) $composer;
        int changed = (Integer) $changed;
        // Example: changed 2 makes the first argument false, so the composer may skip; changed 0
        // or 3 makes it true.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            Icon.draw(PainterResources.painterResource(com.alvora.tbapp.R.drawable.ic_close_dark, it, 6), null, 0L, it, 56, 12);
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
