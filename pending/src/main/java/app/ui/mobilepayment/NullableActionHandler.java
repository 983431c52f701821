/*
 * Click handler that runs onClick when one is given. Otherwise it hides the bottom sheet whose
 * controller is kept in the captured state.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.MutableState;

import app.ui.bottomsheet.BottomSheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionHandler implements Function0 {
    public final Function0 onClick;
    public final MutableState state;

    public NullableActionHandler(Function0 onClick, MutableState state) {
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.onClick;
        if (action != null) {
            action.invoke();
        } else {
            // The state value is read at click time and must be a BottomSheetController, or the
            // cast throws.
            BottomSheetController.hide((BottomSheetController) this.state.getValue());
        }
        return Unit.INSTANCE;
    }
}
