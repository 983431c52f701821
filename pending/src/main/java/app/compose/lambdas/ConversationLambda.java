/*
 * No-argument callback selected by mode: mode 0 refreshes two fields on an s3_2, mode 1 runs a
 * stored a_2, and any other mode returns ConversationScreenKt.m for a view model.
 */
package app.compose.lambdas;

import app.compose.lambdas.s3_2;
import app.compose.lambdas.u2_2;
import app.compose.lambdas.w2_2;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import kotlin.Unit;
import x2.i_2;
import kotlin.jvm.functions.Function0;

public final class ConversationLambda implements a_2 {
    public final int mode;
    public final Object source;

    public ConversationLambda(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                s3_2 this_useScrollTangledAlpha = (s3_2) this.source;
                u2_2 it = (u2_2) i_2.a(this_useScrollTangledAlpha, w2_2.a);
                // The value from i_2.a(source, w2_2.a) goes into M and its a() into N, or null
                // into N when that value is null, so both fields change together.
                this_useScrollTangledAlpha.M = it;
                this_useScrollTangledAlpha.N = it != null ? it.a() : null;
                return Unit.INSTANCE;
            case 1:
                ((a_2) this.source).invoke();
                return Unit.INSTANCE;
            default:
                return ConversationScreenKt.m((ConversationViewModel) this.source);
        }
    }
}
