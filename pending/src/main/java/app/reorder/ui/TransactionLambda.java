package app.reorder.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.billing.models.TransactionType;
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.Modifier2;

/**
 * Composable lambda that renders the order details section.
 * @param scope Layout modifier.
 * @param context Context passed to the composable.
 * @param details Order history data to display.
 * @param showVat First flag passed to the composable.
 * @param addDiscountIncludingVat Second flag passed to the composable.
 * @param transactionType Type of transaction.
 * @param onItemClick Callback for item click events.
 */
public final class TransactionLambda implements Function2 {
    public final Modifier2 scope;
    public final Context context;
    public final OrderHistoryDetails details;
    public final boolean showPrice;
    public final boolean showDiscount;
    public final TransactionType transactionType;
    public final Function2 onItemClick;

    /**
     * Constructor names differ from the field names: showVat is stored as showPrice and
     * addDiscountIncludingVat as showDiscount.
     */
    public TransactionLambda(Modifier2 scope, Context context, OrderHistoryDetails details, boolean showVat, boolean addDiscountIncludingVat, TransactionType transactionType, Function2 onItemClick, int changed) {
        this.scope = scope;
        this.context =context;
        this.details = details;
        // The first boolean must map to showPrice; swapping these assignments still compiles but
        // exchanges the two flags.
        this.showPrice = showVat;
        this.showDiscount = addDiscountIncludingVat;
        this.transactionType = transactionType;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags passed on are always the fixed value 1 through RecomposeScopeImplKt.b.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match orderDetailsSection, including the two adjacent booleans.
        ReorderComponentsKt.orderDetailsSection(this.scope, this.context, this.details, this.showPrice, this.showDiscount, this.transactionType, this.onItemClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
