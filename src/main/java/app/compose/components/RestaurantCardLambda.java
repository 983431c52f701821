/*
 * Captures the full argument list of RestaurantCardListItemUiKt.RestaurantCardListItemUi and
 * repeats the call each time Compose invokes it with a Composer. The arguments are a restaurant,
 * several boolean display switches, a label, a context, a modifier and a Function1 click handler,
 * plus two changed ints and a defaults int.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestaurantCardLambda implements Function2 {
    public final Restaurant restaurant;
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final Context context;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean expanded;
    public final boolean visible;
    public final boolean clickable;
    public final boolean compact;
    public final boolean highlighted;
    public final Function1 onClick;
    /**
     * changed and changedExtra are kept apart because the target takes two changed-flag ints, each
     * run through updateChangedFlags.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public RestaurantCardLambda(Restaurant restaurant, boolean enabled, boolean selected, String label, Context context, androidx.compose.ui.Modifier modifier, boolean expanded, boolean visible, boolean clickable, boolean compact, boolean highlighted, Function1 onClick, int changed, int changedExtra, int defaults) {
        this.restaurant = restaurant;
        this.enabled = enabled;
        this.selected = selected;
        this.label = label;
        this.context = context;
        this.modifier = modifier;
        this.expanded = expanded;
        this.visible = visible;
        this.clickable = clickable;
        this.compact = compact;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument's type is checked; a null or non-Integer value throws.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its low bit forced, so 2 becomes 3 while a changedExtra of 2 stays 2;
        // defaults is passed raw.
        RestaurantCardListItemUiKt.RestaurantCardListItemUi(this.restaurant, this.enabled, this.selected, this.label, this.context, this.modifier, this.expanded, this.visible, this.clickable, this.compact, this.highlighted, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.defaults);
        return Unit.INSTANCE;
    }
}
