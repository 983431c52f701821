/*
 * Compose content lambda with three stored objects that renders either the restaurant order
 * options or a groceries list, chosen by variant. Branch 0 needs RestaurantData, a Function2 and a
 * Function0. Every other variant needs a List, a Context and a Function1. The objects are matched
 * to target, argument and callback in that order. The Integer mask is unboxed but not used, and
 * both branches pass updateChangedFlags(1).
 */
package app.dinein.ui;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.menu.category.GroceriesListItemsKt;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionRenderer implements Function2 {
    public final int variant;
    public final Object target;
    public final Object argument;
    /**
     * Typed as kotlin.Function so one field can hold either arity; invoke casts it to Function0 or
     * Function1 depending on variant.
     */
    public final Function callback;

    public ContentSectionRenderer(Object obj, Object obj2, Function function, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.argument = obj2;
        this.callback = function;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                RestaurantData restaurantData = (RestaurantData) this.target;
                Function2 function2 = (Function2) this.argument;
                Function0 function0 = (Function0) this.callback;
                ((Integer) obj2).intValue();
                OrderOptionsKt.OrderOptions(restaurantData, function2, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Reached for any variant other than 0, negatives included.
            default: {
                List list = (List) this.target;
                Context context = (Context) this.argument;
                Function1 function1 = (Function1) this.callback;
                ((Integer) obj2).intValue();
                GroceriesListItemsKt.GroceriesListItems(list, context, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
