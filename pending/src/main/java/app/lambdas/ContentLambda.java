/*
 * Holds the arguments of one ContentLayout.render call so the Compose runtime can repeat it as a
 * two-argument function, passing a Composer; invoke replays the call with the stored values.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Captures one ContentLayout.render call. The flags come first here, then composer.
 */
public final class ContentLambda implements Function2 {

    /**
     * Flags from the captured call; invoke sets bit 0 on them before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final ContentState state;
    public final ContentViewModel viewModel;
    public final Modifier modifier;
    public final boolean enabled;

    public ContentLambda(int changedFlags, ContentState state, ContentViewModel viewModel, Modifier modifier, boolean enabled) {
        this.state = state;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its value is read and discarded, so only the
        // captured flags reach render.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ContentLayout.render(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.state, this.viewModel, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
