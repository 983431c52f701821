package app.reorder.ui;

import androidx.compose.foundation.lazy.layout.b2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.reorder.models.PartialReorderSource;
import com.alvora.tbapp.features.reorder.models.ReorderResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the partial reorder sheet through
 * {@link PartialReorderSheet#partialReorderSheet}.
 */
public final class ReorderContentLambda implements Function2 {
    /**
     * Arguments are captured once, so each recomposition renders the sheet with the same values.
     */
    public final ReorderResponse response;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final String title;
    public final String subtitle;
    public final b2_2 listState;
    public final float elevation;
    public final PartialReorderSource source;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;

    /**
     * Creates a new ReorderContentLambda.
     *
     * @param response Current reorder response.
     * @param isEnabled Enabled flag passed to the sheet.
     * @param isSelected Selected flag passed to the sheet.
     * @param title Title text.
     * @param subtitle Subtitle text.
     * @param listState List state passed to the sheet.
     * @param elevation Sheet elevation.
     * @param source Current partial reorder source.
     * @param onConfirm Confirm callback.
     * @param onCancel Cancel callback.
     * @param onRetry Retry callback.
     * @param changed Compose change flags (not used).
     */
    public ReorderContentLambda(
            ReorderResponse response,
            boolean isEnabled,
            boolean isSelected,
            String title,
            String subtitle,
            b2_2 listState,
            float elevation,
            PartialReorderSource source,
            Function0 onConfirm,
            Function0 onCancel,
            Function0 onRetry,
            int changed) {
        this.response = response;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.title = title;
        this.subtitle = subtitle;
        this.listState = listState;
        this.elevation = elevation;
        this.source = source;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on are always this fixed constant through RecomposeScopeImplKt.b, whatever flags the
        // caller supplies.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // Argument order must match partialReorderSheet. isEnabled and isSelected, title and
        // subtitle, and the three Function0 callbacks are same-typed neighbours, so a swap
        // compiles without error.
        PartialReorderSheet.partialReorderSheet(
                this.response,
                this.isEnabled,
                this.isSelected,
                this.title,
                this.subtitle,
                this.listState,
                this.elevation,
                this.source,
                this.onConfirm,
                this.onCancel,
                this.onRetry,
                composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
