/*
 * Zero-argument supplier keyed by kind. Kind 0 returns a new random UUID string on every call, so
 * repeated calls give different ids. Any other kind returns ConversationScreenKt.h0().
 */
package session;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new random string id, or the conversation screen's value.
 */
public final class IdOrDefaultSupplier implements Function0 {
    public final int kind;

    public IdOrDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                return ConversationScreenKt.h0();
        }
    }
}
