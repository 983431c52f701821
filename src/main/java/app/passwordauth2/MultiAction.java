/*
 * A no-argument callback with three behaviours chosen by kind, each reading target and argument as
 * different types. Kind 0 runs the Function0 in argument only when the PasswordAuthUiState is not
 * loading. Kind 1 passes the restaurant in argument to the Function1 in target. Any other kind
 * cancels an age-restriction step on an OrderViewModel and clears a MutableState.
 */
package app.passwordauth2;

import androidx.compose.runtime.MutableState;

import app.account.ui.PasswordAuthUiState;

import app.order.ui.OrderViewModel;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant;
import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import shoppingcart.events.CartEvent;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                PasswordAuthUiState passwordAuthUiState = (PasswordAuthUiState) this.target;
                Function0 function0 = (Function0) this.argument;
                // isLoading is checked at click time, so a tap made while loading is dropped
                // rather than queued.
                if (!passwordAuthUiState.isLoading()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Function1 function1 = (Function1) this.target;
                MobilePaymentBFFRestaurant restaurant = (MobilePaymentBFFRestaurant) this.argument;
                function1.invoke(restaurant);
                return Unit.INSTANCE;
            }
            default -> {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                MutableState mutableState = (MutableState) this.argument;
                // The button loader is turned off before the cancel event is sent, and the state
                // is set to null only after both events.
                orderViewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
                orderViewModel.handleEvent(new CartEvent.SendAgeRestrictionEvent(AgeRestrictionLinkType.CANCEL));
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
