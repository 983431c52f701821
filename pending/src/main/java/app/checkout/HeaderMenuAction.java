/*
 * Holds one of two click callbacks, and the constructor used decides which. Kind 0 launches a
 * DismissSheetEffect in a coroutine scope when an order-type error has no unavailable dishes. Kind
 * 1 hands a header menu item and two callbacks to ConversationKebabKt.g and returns whatever that
 * call gives back.
 */
package app.checkout;

import core.Unit;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;

public final class HeaderMenuAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object state;
    public final Function1 callback;

    /**
     * Here state holds the coroutine scope, and callback is the function handed to the
     * DismissSheetEffect.
     */
    public HeaderMenuAction(CheckoutError checkoutError, CoroutineScope coroutineScope, Function1 function1) {
        this.kind = 0;
        this.target = checkoutError;
        this.state = coroutineScope;
        this.callback = function1;
    }

    /**
     * Unlike the other constructor, callback here is the first Function1 and state holds the
     * second, the one typed as taking the menu item.
     */
    public HeaderMenuAction(Function1 function1, HeaderMenuItem headerMenuItem, Function1 function12) {
        this.kind = 1;
        this.callback = function1;
        this.target = headerMenuItem;
        this.state = function12;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CheckoutError checkoutError = (CheckoutError) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                // Needs an OrderTypePickerFutureOnly target, or the cast throws; while any
                // unavailable dish is listed, nothing is launched.
                if (((CheckoutError.OrderTypePickerFutureOnly) checkoutError).unavailableDishes.isEmpty()) {
                    CoroutineBuildersKt.launch(coroutineScope, null, null, new DismissSheetEffect(callback, null), 3);
                }
                return Unit.INSTANCE;
            default:
                HeaderMenuItem headerMenuItem = (HeaderMenuItem) this.target;
                Function1<HeaderMenuItem, Unit> onEvent = (Function1) this.state;
                return ConversationKebabKt.g(callback, headerMenuItem, onEvent);
        }
    }
}
