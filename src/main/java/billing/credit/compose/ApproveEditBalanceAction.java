/*
 * Click handler for the balance amount. It hides the software keyboard if one is available, then
 * navigates to the approve-or-edit route carrying the amount currently typed in the text field
 * state.
 */
package billing.credit.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApproveEditBalanceAction implements Function0<Unit> {

    public final SoftwareKeyboardController callback;
    public final NavController navController;
    public final MutableState amountState;

    public ApproveEditBalanceAction(SoftwareKeyboardController callback, NavController navController, MutableState amountState) {
        this.callback = callback;
        this.navController = navController;
        this.amountState = amountState;
    }

    @Override
    public final Unit invoke() {
        SoftwareKeyboardController callback = this.callback;
        // The keyboard controller may be null, in which case navigation still happens without
        // hiding it.
        if (callback != null) {
            callback.hide();
        }
        // The route is "approve_or_edit_balance/" followed by the current amount text with its
        // grouping commas removed.
        String route = "approve_or_edit_balance/".concat(
            ((TextFieldValue) amountState.getValue()).getText().replace(",", "")
        );
        // For field text "1,250.75" the route becomes "approve_or_edit_balance/1250.75", while
        // other characters such as spaces stay in the route. No navigation options or extras are
        // passed.
        navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }
}
