package app.reorder.ui;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.reorder.models.PartialReorderSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the dismiss callback and, if the state flag is set, selects the
 * reorder source on the view model.
 *
 * @param onDismiss Callback invoked first.
 * @param viewModel View model that receives the source.
 * @param source Reorder source to select.
 * @param isVisibleState Boolean state checked after the callback.
 */
public final class ReorderOnDismissAction implements Function0 {
    public final Function0 onDismiss;
    public final ReorderViewModel viewModel;
    public final PartialReorderSource source;
    public final MutableState isVisibleState;

    /**
     * Constructs a ReorderOnDismissAction.
     *
     * @param onDismiss Callback invoked first.
     * @param viewModel View model that receives the source.
     * @param source Reorder source to select.
     * @param isVisibleState Boolean state checked after the callback.
     */
    public ReorderOnDismissAction(Function0 onDismiss, ReorderViewModel viewModel, PartialReorderSource source, MutableState isVisibleState) {
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.source = source;
        this.isVisibleState = isVisibleState;
    }

    @Override
    public Object invoke() {
        // onDismiss runs before the flag is read. If the callback sets the flag to false, no
        // source is selected.
        onDismiss.invoke();
        // The state must hold a non-null Boolean; null or another type throws here.
        if (((Boolean)isVisibleState.getValue()).booleanValue()) {
            this.viewModel.selectReorderSource(source);
        }
        return Unit.INSTANCE;
    }
}
