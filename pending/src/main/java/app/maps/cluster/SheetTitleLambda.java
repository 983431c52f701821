/*
 * Composes the sheet title from the host's title slot, passing the title held by a TitleCase
 * state. With no slot set, it only opens and closes an empty group.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SheetTitleLambda implements Function2 {
    public final SheetHost host;
    public final SheetHost.SheetState content;

    public SheetTitleLambda(SheetHost host, SheetHost.SheetState content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function3 titleSlot = (Function3) this.host.titleSlot.getValue();
            if (titleSlot != null) {
                // Distinct group keys for the two branches let the composer switch between having
                // and lacking a title slot without mixing their slot contents.
                composer.startReplaceGroup(-2047833529);
                // This throws ClassCastException if the state is not a TitleCase while a title
                // slot is set.
                Object title = ((SheetHost.SheetState.TitleCase) this.content).title;
                titleSlot.invoke(title, composer, 0);
            } else {
                composer.startReplaceGroup(941670042);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
