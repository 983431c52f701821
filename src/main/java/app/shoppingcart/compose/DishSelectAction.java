/*
 * No-argument handler that reads the current dish from a MutableState at call time and passes it
 * to onDishSelected.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.dish.models.Dish;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DishSelectAction implements Function0 {
    public final Function1 onDishSelected;
    public final MutableState dishState;

    public DishSelectAction(MutableState mutableState, Function1 onDishSelected) {
        this.onDishSelected = onDishSelected;
        this.dishState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Read on each invoke, not at construction, so the handler forwards whatever dish the
        // state holds when clicked, including null if the state holds null.
        Dish value = (Dish) this.dishState.getValue();
        this.onDishSelected.invoke(value);
        return Unit.INSTANCE;
    }
}
