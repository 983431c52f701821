package app.ui.shared;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

/**
 * One class that serves three one-argument callbacks, chosen by kind.
 */
public final class MenuItemMapper implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public MenuItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores its argument and returns kotlin.Unit.INSTANCE.
            case 0:
                androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                return kotlin.Unit.INSTANCE;
            case 1:
                HeaderMenuItem headerMenuItem = (HeaderMenuItem) obj;

                return ConversationKebabKt.c(headerMenuItem);
            // Every kind other than 0 and 1 lands here. The argument must be a DrawScope or the cast
            // throws ClassCastException.
            default:
                return TicketProgressIndicatorKt.a((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
        }
    }
}
