package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.ui.shared.x2_2;

/**
 * Captures the arguments of one FormContent.render call. mod (x1.j_2) and modifier (q1.j_2) are
 * different types and must not be swapped.
 */
public final class FormContentLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final FormViewModel viewModel;
    public final x2_2 theme;
    public final x1.j_2 mod;
    public final q1.j_2 modifier;
    public final Function0 onSubmit;

    public FormContentLambda(
        q1.j_2 uiState,
        Function0 onSubmit,
        x1.j_2 mod,
        boolean enabled,
        FormViewModel viewModel,
        x2_2 theme,
        int changedFlags
    ) {
        // The first constructor argument is kept as modifier.
        this.modifier = uiState;
        this.onSubmit = onSubmit;
        this.mod = mod;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on the captured flags. Here composer goes second to last, unlike
        // ScreenContent.render.
        int updateChangedFlags = i3_2.b(this.changedFlags | 1);
        FormContent.render(this.modifier, this.onSubmit, this.mod, this.enabled, this.viewModel, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
