/*
 * Restarts a composable: given a Composer, it calls StyledContentKt.StyledContent again with the
 * captured color, text style and content.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {

    /**
     * The color is a raw long that is passed straight through; this class never reads it.
     */
    public final long color;
    public final TextStyle textStyle;
    public final Function2 content;
    public final int changedFlags;

    public SizedContentLambda(long j, TextStyle textStyle, Function2 content, int i) {
        this.color = j;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The stored flags get bit 1 set before updateChangedFlags, so a
        // stored 4 becomes 5 and a stored 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StyledContentKt.StyledContent(color, textStyle, content, composer, changed);
        return Unit.INSTANCE;
    }
}
