/*
 * Composes the sheet body by reading the host's current content slot and, if one is set, invoking
 * it with the content carried by the sheet state.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SheetContentLambda implements Function2 {
    public final SheetHost host;
    public final SheetHost.SheetState content;

    public SheetContentLambda(SheetHost host, SheetHost.SheetState content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function3 contentSlot = (Function3) this.host.contentSlot.getValue();
            if (contentSlot != null) {
                // Each branch opens a replace group with its own key, so Compose treats
                // slot-present and slot-absent as different structure; the single endReplaceGroup
                // closes whichever one was opened.
                composer.startReplaceGroup(1133420179);
                // This cast requires the state to be a ContentCase whenever a slot is set; any
                // other state throws ClassCastException here.
                contentSlot.invoke(((SheetHost.SheetState.ContentCase) this.content).content, composer, 0);
            } else {
                composer.startReplaceGroup(776287182);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
