package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import app.calendar.ui.PresenterCallback;
import app.order.ui.OrderViewModel;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;
import ve0.p_2;

/**
 * Renders the coupon input from the code, amount and loading states. The selected state is never
 * read here; it is only captured by the change callback.
 */
public final class FormSectionContent implements p_2 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;
    public final e2_2 codeState;
    public final e2_2 amountState;
    public final e2_2 loadingState;
    public final e2_2 selectedState;

    public FormSectionContent(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, e2_2 mutableState, e2_2 mutableState2, e2_2 mutableState3, e2_2 mutableState4) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
        this.codeState = mutableState;
        this.amountState = mutableState2;
        this.loadingState = mutableState3;
        this.selectedState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            String str = (String) this.codeState.getValue();
            Double d = (Double) this.amountState.getValue();
            // Unboxing throws NullPointerException if the loading state holds null.
            boolean booleanValue = (Boolean) this.loadingState.getValue();
            boolean changed = composerFactory.D(this.viewModel);
            Object remembered = composerFactory.B();
            Object emptyComposerValue = r_2.a_2.a;
            // The change callback is rebuilt only when D reports a new view model or nothing is
            // stored yet. Otherwise the stored instance is reused.
            if (changed || remembered == emptyComposerValue) {
                remembered = new ActionCallbackLambda(0, this.viewModel, this.selectedState);
                composerFactory.u(remembered);
            }
            l_2 function1 = (l_2) remembered;
            boolean callbacksChanged = composerFactory.D(this.callbacks);
            Object remembered2 = composerFactory.B();
            // The same rule applies to the submit callback, keyed on the callbacks object.
            if (callbacksChanged || remembered2 == emptyComposerValue) {
                remembered2 = new PresenterCallback(this.callbacks, 2);
                composerFactory.u(remembered2);
            }
            // The last argument is 0 here, while PriceFieldContent passes i3_2.b(1) to the same
            // call.
            CartScreens.renderCouponInput(str, d, booleanValue, function1, (a_2) remembered2, composerFactory, 0);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
