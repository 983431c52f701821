/*
 * Composable body that reads the coupon code, amount and loading flag from three MutableState
 * fields and passes them, with two remembered callbacks, to CartScreens.renderCouponInput. The
 * first callback is built from the view model and selectedState, and the second from the callbacks
 * object. Each is cached in the composer's remembered slots and rebuilt only when its source
 * instance changes or its slot is still empty. The two rememberedValue reads run in a fixed order,
 * which keeps each cached callback in its own slot across recompositions.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.calendar.ui.PresenterCallback;
import app.order.ui.OrderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormSectionContent implements Function2 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;
    public final MutableState codeState;
    public final MutableState amountState;
    public final MutableState loadingState;
    public final MutableState selectedState;

    public FormSectionContent(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
        this.codeState = mutableState;
        this.amountState = mutableState2;
        this.loadingState = mutableState3;
        this.selectedState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String str = (String) this.codeState.getValue();
            Double d = (Double) this.amountState.getValue();
            boolean booleanValue = (Boolean) this.loadingState.getValue();
            boolean changed = composerFactory.changedInstance(this.viewModel);
            Object remembered = composerFactory.rememberedValue();
            Object emptyComposerValue = Composer.Companion.getEmpty();
            // This is also true on first composition, when the slot holds
            // Composer.Companion.getEmpty(). The callback is therefore created once and reused
            // until a different view model instance arrives.
            if (changed || remembered == emptyComposerValue) {
                remembered = new ActionCallbackLambda(0, this.viewModel, this.selectedState);
                composerFactory.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            boolean callbacksChanged = composerFactory.changedInstance(this.callbacks);
            Object remembered2 = composerFactory.rememberedValue();
            if (callbacksChanged || remembered2 == emptyComposerValue) {
                remembered2 = new PresenterCallback(this.callbacks, 2);
                composerFactory.updateRememberedValue(remembered2);
            }
            // The flags passed to renderCouponInput are 0, whatever int this lambda received.
            CartScreens.renderCouponInput(str, d, booleanValue, function1, (Function0) remembered2, composerFactory, 0);
        } else {
            // Skipping leaves the group from the previous composition in place, including both
            // remembered callbacks.
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
