package app.compose2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import ui.c3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs StyledContent again with the captured color, text style and content.
 */
public final class SizedContentLambda implements Function2 {

    public final long color;
    public final c3_2 textStyle;
    public final Function2 content;
    public final int changedFlags;

    public SizedContentLambda(long j, c3_2 textStyle, Function2 content, int i) {
        this.color = j;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // The stored flags get bit 0 set, and changedArg is ignored.
        int changed = i3_2.b(this.changedFlags | 1);
        StyledContentKt.StyledContent(color, textStyle, content, composer, changed);
        return Unit.INSTANCE;
    }
}
