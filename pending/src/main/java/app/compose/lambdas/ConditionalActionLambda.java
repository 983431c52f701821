/*
 * No-argument callback whose behaviour is picked by mode at construction, with source cast to a
 * different type in each branch.
 */
package app.compose.lambdas;

import app.compose.lambdas.o3_2;
import android.content.Context;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionLambda implements a_2 {
    public final int mode;
    public final Object source;

    public ConditionalActionLambda(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.mode) {
            case 0:
                o3_2 this_derivedStateOf = (o3_2) this.source;
                // Mode 0 compares two int states on o3_2: the result is true while a is below e,
                // e.g. 3 and 5 give true, 5 and 5 give false.
                z = this_derivedStateOf.a.getIntValue() < this_derivedStateOf.e.getIntValue();
                return Boolean.valueOf(z);
            case 1:
                return ConversationScreenKt.t((ConversationViewModel) this.source);
            case 2:
                return BrowseAllHelpTopicsComponentKt.e((Context) this.source);
            // Modes 1 and 2 delegate to helper functions; any other mode runs source as a_2 and
            // returns Unit.
            default:
                ((a_2) this.source).invoke();
                return Unit.INSTANCE;
        }
    }
}
