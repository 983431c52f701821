/*
 * Holds the arguments of one RestaurantSearchResult call and replays them when invoked with a
 * Composer and an Integer, so the restaurant result is composed again with the same item, label,
 * enabled state and click action.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.search.models.RestaurantItem;
import app.search.ui.items.SearchResultItemsKt;

public final class ConfigWrapper implements Function2 {
    public final RestaurantItem config;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;


    public ConfigWrapper(RestaurantItem config, String string, boolean bl, Function0 onClick, int changedFlags) {
        this.config = config;
        this.label = string;
        this.enabled = bl;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be a Composer; a value of another type throws ClassCastException at
     * the cast.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The low bit is always set before RecomposeScopeImplKt.updateChangedFlags is applied, e.g. changedFlags 4 becomes 5; the
        // Integer argument matters only for its cast.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the derived value n reaches this call, never the raw changedFlags.
        SearchResultItemsKt.RestaurantSearchResult(this.config, this.label, this.enabled, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
