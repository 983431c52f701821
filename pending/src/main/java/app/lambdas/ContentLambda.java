package app.lambdas;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.j_2;

/**
 * Captures one ContentLayout.render call. The flags come first here, then composer.
 */
public final class ContentLambda implements Function2 {

    public final int changedFlags;
    public final ContentState state;
    public final ContentViewModel viewModel;
    public final j_2 modifier;
    public final boolean enabled;

    public ContentLambda(int changedFlags, ContentState state, ContentViewModel viewModel, j_2 modifier, boolean enabled) {
        this.state = state;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Number) obj2).intValue();
        ContentLayout.render(i3_2.b(this.changedFlags | 1), composer, this.state, this.viewModel, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
