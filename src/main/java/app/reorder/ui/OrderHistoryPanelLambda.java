package app.reorder.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.billing.models.TransactionType;
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;
import com.alvora.tbapp.features.reorder.models.PartialReorderSource;
import com.alvora.tbapp.features.reorder.models.ReorderResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for displaying the reorder dialog in the UI.
 */
public final class OrderHistoryPanelLambda implements Function2 {
    /**
     * Arguments are captured once; changed and orderState are reused unchanged on every
     * invocation.
     */
    public final ReorderViewModel viewModel;
    public final OrderHistoryDetails details;
    public final boolean isOpen;
    public final Integer count;
    public final ReorderResponse reorder;
    public final boolean isLoading;
    public final PartialReorderSource source;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;
    public final int orderState;
    public final TransactionType transactionType;

    /**
     * Creates a new OrderHistoryPanelLambda.
     *
     * @param viewModel ViewModel for managing reorder logic and state.
     * @param details Order history details for display.
     * @param isOpen Whether the dialog is open.
     * @param transactionType Transaction type.
     * @param count Display count.
     * @param reorder Reorder response.
     * @param isLoading Loading state.
     * @param source Reorder source.
     * @param onConfirm Callback for confirm action.
     * @param onCancel Callback for cancel action.
     * @param changed Compose change tracking.
     * @param orderState Additional flags passed through to the dialog.
     */
    public OrderHistoryPanelLambda(
        ReorderViewModel viewModel,
        OrderHistoryDetails details,
        boolean isOpen,
        TransactionType transactionType,
        Integer count,
        ReorderResponse reorder,
        boolean isLoading,
        PartialReorderSource source,
        Function0 onConfirm,
        Function0 onCancel,
        int changed,
        int orderState
    ) {
        this.viewModel = viewModel;
        this.details = details;
        this.isOpen = isOpen;
        this.count = count;
        this.reorder = reorder;
        this.isLoading = isLoading;
        this.source = source;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.orderState = orderState;
        this.transactionType = transactionType;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is always forced on; for example, changed 6 becomes 7 before RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // orderState goes after composer and flags, not with the other data arguments.
        // transactionType follows isOpen here, as in the constructor. Keep this order if
        // reorderDialog's signature changes.
        ReorderComponentsKt.ReorderDialog(this.viewModel, this.details, this.isOpen, transactionType, this.count, this.reorder, this.isLoading, this.source, this.onConfirm, this.onCancel, composer, updatedFlags, this.orderState);
        return Unit.INSTANCE;
    }
}
