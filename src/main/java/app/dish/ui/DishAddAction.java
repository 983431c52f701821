/*
 * Submits the current dish when invoked. It sets the layout flag to true, then reads the dish, the
 * boolean toggle and the comment text from their MutableState holders. It passes these to
 * BaseDishViewModel.submitDish together with the action, restaurant id and restaurant name from
 * DishFragmentArgs. The states are read at invoke time, so the submission carries whatever they
 * hold at that moment.
 */
package app.dish.ui;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.dish.models.Dish;

import dish.viewmodel.BaseDishViewModel;
import dish.viewmodel.DishFragmentArgs;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

public final class DishAddAction implements kotlin.jvm.functions.Function0 {
    public final BaseDishViewModel footer;
    public final MutableState layoutState;
    public final MutableState dishState;
    public final MutableState toggleState;
    public final MutableState textState;
    public final DishFragmentArgs scope;

    public DishAddAction(BaseDishViewModel footer, DishFragmentArgs scope, MutableState layoutState, MutableState dishState, MutableState toggleState, MutableState textState) {
        this.footer = footer;
        this.scope = scope;
        this.layoutState = layoutState;
        this.dishState = dishState;
        this.toggleState = toggleState;
        this.textState = textState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set before submitDish is called, so it is already true while the view model
        // handles the submission.
        this.layoutState.setValue(Boolean.TRUE);
        Dish value = (Dish) this.dishState.getValue();
        // Unboxing throws NullPointerException if the toggle state holds null.
        boolean booleanValue = ((Boolean) this.toggleState.getValue()).booleanValue();
        // The comment text comes from the text state's text, so that state must hold a TextFieldValue.
        String str = ((TextFieldValue) this.textState.getValue()).getText();
        DishFragmentArgs dishFragmentArgs = this.scope;
        this.footer.submitDish(value, booleanValue, str, dishFragmentArgs.getDishAction(), dishFragmentArgs.getRestaurantId(), dishFragmentArgs.getRestaurantName());
        return Unit.INSTANCE;
    }
}
