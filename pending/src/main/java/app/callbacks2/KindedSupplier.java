/*
 * Lazily produces a value for one of two targets picked by kind. Kind 0 returns
 * ComposeHost.provideDefault for the host. Any other kind passes the target, as a
 * ConversationViewModel, to ConversationScreenKt.J and returns that result.
 */
package app.callbacks2;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier
        implements Function0 {

    public final int kind;

    public final Object target;

    public KindedSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeHost.provideDefault((ComposeHost) this.target);
            default:
                return ConversationScreenKt.J((ConversationViewModel) this.target);
        }
    }
}
