package billing.credit.compose;

import androidx.compose.runtime.MutableState;

import app.home.h0_2;

import ff0.v_2;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;

import platformview.l3_2;

public final class ApproveEditBalanceAction implements Function0 {

    public final l3_2 callback;
    public final h0_2 navController;
    public final MutableState amountState;

    public ApproveEditBalanceAction(l3_2 callback, h0_2 navController, MutableState amountState) {
        this.callback = callback;
        this.navController = navController;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke() {
        l3_2 callback = this.callback;
        // The callback is optional. When present it runs before navigation.
        if (callback != null) {
            callback.b();
        }
        // The route is "approve_or_edit_balance/" followed by the current amount text as processed
        // by v_2.p with "," and "".
        String route = "approve_or_edit_balance/".concat(
            v_2.p(((TextFieldValue) amountState.getValue()).a.b, ",", "")
        );
        h0_2.e(navController, route, null, 6);
        return je0.h0_2.a;
    }
}
