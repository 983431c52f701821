/*
 * Each call with a composer re-runs ScreenContent.render on that composer with all stored fields
 * and returns Unit; the int argument is unboxed and then dropped.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sdk.init.g2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Captures the arguments of one ScreenContent.render call so it can be replayed as a function of
 * composer and int.
 */
public final class ScreenContentLambda implements Function2 {

    public final int changedFlags;
    public final int defaultFlags;
    public final g2_2 uiState;
    public final ScreenViewModel viewModel;
    public final Function0 callback;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * Render receives the composer between the two flag values and the remaining fields.
     */
    public ScreenContentLambda(
        int changedFlags,
        int defaultFlags,
        g2_2 uiState,
        ScreenViewModel viewModel,
        Function0 callback,
        Function2 content,
        Modifier modifier,
        boolean enabled
    ) {
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument, or a second argument that is null or not a Number, fails
        // with an exception before render runs.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 sets the low bit before updateChangedFlags adjusts it, so stored flags
        // 4 become 5; defaultFlags passes through unchanged.
        ScreenContent.render(
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
            this.defaultFlags,
            composer,
            this.uiState,
            this.viewModel,
            this.callback,
            this.content,
            this.modifier,
            this.enabled
        );
        return Unit.INSTANCE;
    }
}
