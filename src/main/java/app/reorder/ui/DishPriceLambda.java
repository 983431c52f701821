package app.reorder.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Renders a single dish item composable.
 *
 * @param dish dish details to display
 * @param priceFormat the decimal format used for price values
 */
public final class DishPriceLambda implements Function2 {
    public final OrderHistoryDish dish;
    public final DecimalFormat priceFormat;

    /**
     * Dish and format are captured once and reused on each recomposition.
     */
    public DishPriceLambda(OrderHistoryDish dish, DecimalFormat priceFormat, int changed) {
        this.dish = dish;
        this.priceFormat = priceFormat;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags passed on are always the fixed value 1 through RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReorderComponentsKt.dishItem(dish, this.priceFormat, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
