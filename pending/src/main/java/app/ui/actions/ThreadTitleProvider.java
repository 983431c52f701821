/*
 * Label function for ActionListBuilder's items. It returns the item's b string read inside a
 * replace group keyed 666084174.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ThreadTitleProvider implements Function2 {

    public final s0.e_2 item;

    public ThreadTitleProvider(s0.e_2 item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // startReplaceGroup and endReplaceGroup must stay paired around the read, or the
        // composer's group structure is left unbalanced.
        composer.startReplaceGroup(666084174);
        String title = item.b;
        composer.endReplaceGroup();
        return title;
    }
}
