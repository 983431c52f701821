package app.compose.components;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to SubtitleText with the captured arguments; changed is not kept.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final m3.v_2 style;
    public final int count;
    public final c4.k modifier;
    public final c4.d_2 firstRef;
    public final c4.d_2 secondRef;

    public TextLambda(String text, m3.v_2 style, int count, c4.k modifier, c4.d_2 firstRef, c4.d_2 secondRef, int changed) {
        this.text = text;
        this.style = style;
        this.count = count;
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.SubtitleText(this.text, this.style, this.count, this.modifier, this.firstRef, this.secondRef, composerFactory, i3_2.b(4145));
        return Unit.INSTANCE;
    }
}
