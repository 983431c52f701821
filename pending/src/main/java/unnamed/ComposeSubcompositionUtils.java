/*
 * Applies two node updaters through s5_2 in a fixed order: first a with the int and the first
 * updater, then b with the second pair.
 */
package unnamed;

import androidx.compose.runtime.r_2;
import androidx.compose.runtime.s5_2;

import node.NodeIntUpdater;
import node.NodeUpdater;

public final class ComposeSubcompositionUtils {

    public static void applyStates(int i, r_2 composerFactory, NodeIntUpdater factory, r_2 composerFactory2, NodeUpdater factory2) {
        s5_2.a(composerFactory, i, factory);
        s5_2.b(composerFactory2, factory2);
    }

}
