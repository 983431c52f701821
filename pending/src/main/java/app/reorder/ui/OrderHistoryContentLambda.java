package app.reorder.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.Modifier2;

/**
 * Composable lambda that renders the order history content through
 * {@link ReorderComponentsKt#reorderSummary}.
 */
public final class OrderHistoryContentLambda implements Function2 {
    /**
     * Arguments are captured once, so each recomposition renders with the same values.
     */
    public final Modifier2 modifier;
    public final Context context;
    public final OrderHistoryDetails details;
    public final DecimalFormat priceFormat;
    public final boolean showPrice;
    public final boolean showDiscount;
    public final Function1 onItemClick;
    public final Function0 onDismiss;

    /**
     * Creates a new OrderHistoryContentLambda.
     *
     * @param modifier Layout modifier.
     * @param context Context passed to the composable.
     * @param details Order history details to display.
     * @param priceFormat Format for price display.
     * @param showPrice Whether to show pricing information.
     * @param showDiscount Whether to show discount information.
     * @param onItemClick Callback for item click events.
     * @param onDismiss Callback passed to the composable.
     * @param changed Compose change flags (not used).
     */
    public OrderHistoryContentLambda(
            Modifier2 modifier,
            Context context,
            OrderHistoryDetails details,
            DecimalFormat priceFormat,
            boolean showPrice,
            boolean showDiscount,
            Function1 onItemClick,
            Function0 onDismiss,
            int changed
    ) {
        this.modifier = modifier;
        this.context = context;
        this.details = details;
        this.priceFormat = priceFormat;
        this.showPrice = showPrice;
        this.showDiscount = showDiscount;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags passed on are always the fixed value 1 through RecomposeScopeImplKt.b, not the caller's flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match reorderSummary. showPrice and showDiscount are adjacent
        // booleans, so swapping them still compiles but shows the wrong sections.
        ReorderComponentsKt.reorderSummary(this.modifier, this.context, this.details, this.priceFormat, this.showPrice, this.showDiscount, this.onItemClick, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
