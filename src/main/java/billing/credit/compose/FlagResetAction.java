/*
 * One action class serves two handlers, chosen by the constructor that built it. Mode 0 turns off
 * the view model's JalroTec info dialog flag and clears a Boolean state. Mode 1 clears one Boolean
 * state and sets another to true.
 */
package billing.credit.compose;

import androidx.compose.runtime.MutableState;

import billing.credit2.AlvoraCreditsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {

    /**
     * 0 from the view-model constructor, 1 from the two-state constructor; target holds the view
     * model or the second state to match.
     */
    public final int mode;
    public final MutableState state;
    public final Object target;

    public FlagResetAction(AlvoraCreditsViewModel viewModel, MutableState state) {
        this.mode = 0;
        this.target = viewModel;
        this.state = state;
    }

    public FlagResetAction(MutableState state, MutableState target) {
        this.mode = 1;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                AlvoraCreditsViewModel viewModel = (AlvoraCreditsViewModel) target;
                viewModel.setShouldShowJalroTecInfoDialog(false);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 takes this branch, and state is cleared before target is set
            // to true.
            default: {
                MutableState mutableState = (MutableState) target;
                state.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
