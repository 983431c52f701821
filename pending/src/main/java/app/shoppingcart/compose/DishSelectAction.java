package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import com.alvora.tbapp.features.dish.models.Dish;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;

public final class DishSelectAction implements a_2 {
    public final l_2 onDishSelected;
    public final e2_2 dishState;

    /**
     * The state comes first in the constructor even though the callback field is assigned first.
     */
    public DishSelectAction(e2_2 mutableState, l_2 function1) {
        this.onDishSelected = function1;
        this.dishState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The dish is read when the action runs; a null value is passed on to the callback
        // unchanged.
        Dish value = (Dish) this.dishState.getValue();
        this.onDishSelected.invoke(value);
        return h0_2.a;
    }
}
