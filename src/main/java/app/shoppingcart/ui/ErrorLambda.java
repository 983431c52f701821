/*
 * Click handler that reports a use-code click for a cart error to the cart's view model.
 */
package app.shoppingcart.ui;

import com.alvora.tbapp.features.order.models.ErrorType;
import com.alvora.tbapp.features.shoppingcart.views.ShoppingCartFragment;

import kotlin.Unit;

import shoppingcart.events.CartEvent;

import kotlin.jvm.functions.Function0;

public final class ErrorLambda implements Function0 {
    public final ShoppingCartFragment this$0;
    public final ErrorType $errorType;

    public ErrorLambda(ShoppingCartFragment shoppingCartFragment, ErrorType errorType) {
        this.this$0 = shoppingCartFragment;
        this.$errorType = errorType;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched on each call, and every click sends a fresh UseCodeClicked
        // event carrying the error type captured at construction.
        this.this$0.getViewModel().handleEvent(new CartEvent.UseCodeClicked(this.$errorType));
        return Unit.INSTANCE;
    }
}
