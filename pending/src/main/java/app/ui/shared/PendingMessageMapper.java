/*
 * Combines two one-argument functions picked by kind. Kind 0 returns field e of a g0.i4_2, and any
 * other kind maps a PendingMessage.FailedImageUploadData through LazyMessageListKt.h. The argument
 * must match the kind, or the cast throws ClassCastException.
 */
package app.ui.shared;

import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

public final class PendingMessageMapper implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public PendingMessageMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                g0.i4_2 holder = (g0.i4_2) obj;
                return holder.e;
            default:
                PendingMessage.FailedImageUploadData failedImageUploadData = (PendingMessage.FailedImageUploadData) obj;
                return LazyMessageListKt.h(failedImageUploadData);
        }
    }
}
