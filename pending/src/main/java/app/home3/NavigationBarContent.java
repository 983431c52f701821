package app.home3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

import x1.j_2;

/**
 * Renders BottomNavItem with the stored modifier, item, enabled flag and click action. The
 * constructor takes the item before enabled and onClick, and ignores the int argument.
 */
public final class NavigationBarContent implements p_2 {
    public final j_2 modifier;
    public final a_2 onClick;
    public final BottomNavigationItem state;
    public final boolean enabledState;

    public NavigationBarContent(j_2 modifier, BottomNavigationItem bottomNavigationItem, boolean enabled, a_2 onClick, int i) {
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
        return h0_2.a;
    }
}
