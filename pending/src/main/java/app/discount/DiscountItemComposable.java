/*
 * Runs DiscountItem.Content as a two-argument Compose lambda, holding the modifier, the discount
 * and the click callback that the call needs.
 */
package app.discount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class DiscountItemComposable implements Function2 {

    public final Modifier2 modifier;
    public final DiscountInfo discount;
    public final Function1 onClick;

    public DiscountItemComposable(Modifier2 modifier, DiscountInfo discountInfo, Function1 function1, int i) {
        this.modifier = modifier;
        discount = discountInfo;
        onClick = function1;
        }

    /**
     * Casts the first argument to Composer and unboxes the second as Integer, so callers must pass
     * those types or a ClassCastException follows; it always returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
                ((Integer) changed).intValue();
                DiscountItem.Content(modifier, discount, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
