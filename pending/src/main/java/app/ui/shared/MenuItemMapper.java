package app.ui.shared;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

/**
 * One class that serves three one-argument callbacks, chosen by kind.
 */
public final class MenuItemMapper implements ve0.l_2 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public MenuItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores its argument and returns je0.h0_2.a.
            case 0:
                v2.u1_2.a_2 placementScope = (v2.u1_2.a_2) obj;
                return je0.h0_2.a;
            case 1:
                HeaderMenuItem headerMenuItem = (HeaderMenuItem) obj;

                return ConversationKebabKt.c(headerMenuItem);
            // Every kind other than 0 and 1 lands here. The argument must be a g2.e_2 or the cast
            // throws ClassCastException.
            default:
                return TicketProgressIndicatorKt.a((g2.e_2) obj);
        }
    }
}
