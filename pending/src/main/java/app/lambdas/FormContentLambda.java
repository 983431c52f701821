/*
 * Holds every argument of one FormContent.render call so the call can be run again later with a
 * fresh Composer. The constructor copies its seven arguments into final fields. invoke then
 * replays render with them in the original positional order, adding the Composer it receives and a
 * changed mask rebuilt from the stored one.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Captures the arguments of one FormContent.render call. mod (androidx.compose.ui.Modifier) and modifier (androidx.compose.runtime.internal.ComposableLambdaImpl) are
 * different types and must not be swapped.
 */
public final class FormContentLambda implements Function2 {
    public final boolean enabled;
    /**
     * Changed mask as it stood when the call was captured; invoke only ORs a bit into it before
     * handing it on.
     */
    public final int changedFlags;
    public final FormViewModel viewModel;
    public final PaddingValues theme;
    public final androidx.compose.ui.Modifier mod;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;
    public final Function0 onSubmit;

    /**
     * The uiState parameter is stored in the modifier field and passed to render first, so the
     * names differ but its position in the call is kept.
     */
    public FormContentLambda(
        androidx.compose.runtime.internal.ComposableLambdaImpl uiState,
        Function0 onSubmit,
        androidx.compose.ui.Modifier mod,
        boolean enabled,
        FormViewModel viewModel,
        PaddingValues theme,
        int changedFlags
    ) {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is discarded and the stored mask is used instead. ORing in 1
        // sets the lowest bit, Compose's force flag: for example, changedFlags 6 becomes 7 before
        // updateChangedFlags processes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FormContent.render(this.modifier, this.onSubmit, this.mod, this.enabled, this.viewModel, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
