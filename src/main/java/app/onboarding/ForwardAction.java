package app.onboarding;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes a Boolean argument on to one of two callbacks. Kind 0 unboxes it, passes it to a
 * Function1 and returns Unit. Any other kind returns ConversationScreenKt.A applied to a Function2
 * and the Boolean.
 */
public final class ForwardAction
        implements Function1 {

    public final int kind;

    public final Function target;

    public ForwardAction(Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                // Unboxing throws NullPointerException for a null argument.
                boolean visible = ((Boolean) obj).booleanValue();
                callback.invoke(visible);
                return Unit.INSTANCE;
            default:
                return ConversationScreenKt.A((Function2) this.target, (Boolean) obj);
        }
    }
}
