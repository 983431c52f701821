/*
 * Replays a RestaurantCardListItemUiKt.RestaurantListSection call with a stored title, subtitle,
 * selection state, highlight info and click handler. The changed and defaults ints captured
 * alongside them are passed as well.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HighlightLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final HighlightInfo highlightInfo;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public HighlightLambda(String title, String subtitle, boolean selected, HighlightInfo highlightInfo, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.highlightInfo = highlightInfo;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the type of the second argument is checked, by cast and getClass; its value is
        // dropped.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit set before updateChangedFlags, so 4 becomes 5; defaults passes
        // through raw.
        RestaurantCardListItemUiKt.RestaurantListSection(this.title, this.subtitle, this.selected, this.highlightInfo, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
