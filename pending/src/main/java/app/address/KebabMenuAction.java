package app.address;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;

import je0.h0_2;

import ve0.a_2;

public final class KebabMenuAction implements a_2 {
    public final int kind;

    public final Object target;
    public KebabMenuAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects AddressSearchCallbacks and returns h0_2.a. Any other kind expects a
        // MutableState and returns whatever ConversationKebabKt.e returns.
        switch (this.kind) {
            case 0:
                ((AddressSearchCallbacks) this.target).onActionClick();
                return h0_2.a;
            default:
                MutableState mutableState = (MutableState) this.target;
                return ConversationKebabKt.e(mutableState);
        }
    }
}
