/*
 * Combines two one-argument functions picked by kind. Kind 0 returns field g of a g0.i4_2, and any
 * other kind maps a ReplyOption through LazyMessageListKt.i. A mismatched argument throws
 * ClassCastException.
 */
package app.ui.shared;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.models.ReplyOption;

public final class ReplyOptionMapper implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public ReplyOptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                g0.i4_2 holder = (g0.i4_2) obj;
                return holder.g;
            default:
                ReplyOption replyOption = (ReplyOption) obj;
                return LazyMessageListKt.i(replyOption);
        }
    }
}
