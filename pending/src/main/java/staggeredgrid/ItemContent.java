/*
 * Holds an ItemsProvider, an item index and a key so that the item can be composed again. invoke
 * reads the Composer from its first argument and calls state.Item with the stored index and key.
 */
package staggeredgrid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Re-invokes state.Item for the captured index and key. The changed flags are always
 * updateChangedFlags(1).
 */
public final class ItemContent implements kotlin.jvm.functions.Function2 {

    public final ItemsProvider state;
    public final int index;
    public final Object key;

    public ItemContent(ItemsProvider provider, int index, Object internalKey, int measureIndex) {

        this.state = provider;

        this.index = index;
        this.key = internalKey;
    }

    /**
     * The second argument is not consulted.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;

        int i1 = RecomposeScopeImplKt.updateChangedFlags(1);
        state.Item(this.index, key, composer, i1);

        Unit u = Unit.INSTANCE;
        return u;
    }
}
