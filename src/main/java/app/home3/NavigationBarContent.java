/*
 * Restart lambda that calls BottomNavBarComposeKt.BottomNavItem again with the stored modifier,
 * item, enabled flag and click action. The flags come from updateChangedFlags(1).
 */
package app.home3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class NavigationBarContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final BottomNavigationItem state;
    public final boolean enabledState;

    /**
     * Arguments arrive as modifier, item, enabled and onClick, and are passed on in that same
     * order. The trailing int is not stored.
     */
    public NavigationBarContent(Modifier modifier, BottomNavigationItem bottomNavigationItem, boolean enabled, Function0 onClick, int i) {
        this.modifier = modifier;
        this.state = bottomNavigationItem;
        this.enabledState = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNavBarComposeKt.BottomNavItem(this.modifier, this.state, this.enabledState, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
