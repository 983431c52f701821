/*
 * Composable callback that draws one icon through the host's RemoteActionMenu.ActionIcon.
 */
package app.ui.actions;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionIconContent implements Function2 {

    public final RemoteActionMenu host;
    public final Icon icon;

    public ActionIconContent(RemoteActionMenu host, Icon icon, int i) {
        this.host = host;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // 49 is already odd, so f is 49, and ActionIcon always receives updateChangedFlags(49).
        int f = 49 | 1;
        host.ActionIcon(icon, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
