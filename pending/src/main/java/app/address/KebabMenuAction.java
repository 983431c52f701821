/*
 * Wraps two zero-argument actions in one Function0, chosen by an integer kind: a click on
 * AddressSearchCallbacks, or a call to ConversationKebabKt.e with a MutableState.
 */
package app.address;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class KebabMenuAction implements Function0 {
    public final int kind;

    /**
     * Untyped so one class covers both kinds. A target that does not match its kind only fails,
     * with ClassCastException, when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Takes the target first and the kind second.
     */
    public KebabMenuAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects AddressSearchCallbacks and returns Unit.INSTANCE. Any other kind expects a
        // MutableState and returns whatever ConversationKebabKt.e returns.
        switch (this.kind) {
            case 0:
                ((AddressSearchCallbacks) this.target).onActionClick();
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.target;
                return ConversationKebabKt.e(mutableState);
        }
    }
}
