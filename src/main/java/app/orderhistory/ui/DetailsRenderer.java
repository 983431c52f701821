/*
 * Composable content lambda that renders OrderHistoryItem for one captured order's details, with
 * the captured Context and action callback, drawing through the Composer passed as the first
 * argument.
 */
package app.orderhistory.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class DetailsRenderer implements Function2 {
    public final OrderHistoryDetails details;
    public final Context context;
    public final Function1 onAction;

    public DetailsRenderer(OrderHistoryDetails orderHistoryDetails, Context context, Function1 onAction, int changed) {
        this.details = orderHistoryDetails;
        this.context = context;
        this.onAction = onAction;
    }

    /**
     * The second argument is unboxed as an Integer, so a null or non-Integer value throws before
     * rendering; its value does not affect the call.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(385), not the received Integer. The item renders with the captured
        // details, context and action callback.
        OrderHistoryUiKt.OrderHistoryItem(this.details, this.context, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
