package app.address4;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;
import com.alvora.tbapp.features.reorder.models.ReorderResponse;

import app.groceries.ui.PartialBottomSheetState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda implementation of Function0

public final class ActionDispatcher implements Function0 {

    public final int kind;
    public final Object payload;

    /**
     * The arguments come in the order payload, then kind. Only kind 0 is special-cased; every
     * other value takes the default branch.
     */
    public ActionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function1 data = (Function1) payload;
                // The payload must be an Function1 here, and it always receives -1 boxed as an Integer.
                data.invoke(Integer.valueOf(-1));
                return Unit.INSTANCE;
            default:
                // Every non-zero kind needs a MutableStateFlow holding a PartialBottomSheetState, or the casts
                // throw.
                MutableStateFlow data2 = (MutableStateFlow) payload;
                Object current;
                OrderHistoryDetails details;
                ReorderResponse data3;
                // Retry until the state is swapped atomically with the flag cleared
                do {
                    current = data2.getValue();
                    PartialBottomSheetState state = (PartialBottomSheetState) current;
                    // Details and response are re-read on every pass, so a retry builds from the
                    // latest value.
                    details = state.getOrderHistoryDetails();
                    data3 = state.getReorderResponse();
                } while (!data2.compareAndSet(current, new PartialBottomSheetState(false, details, data3)));
                return Unit.INSTANCE;
        }
    }
}
