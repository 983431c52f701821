package app.compose.components;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to BannerTitleText with the captured arguments; changed is not stored.
 */
public final class LabelLambda implements Function2 {
    public final String text;
    public final m3.v_2 style;
    public final int count;
    public final c4.k modifier;
    public final c4.d_2 ref;

    public LabelLambda(String text, m3.v_2 style, int count, c4.k modifier, c4.d_2 ref, int changed) {
        this.text = text;
        this.style = style;
        this.count = count;
        this.modifier = modifier;
        this.ref = ref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.BannerTitleText(this.text, this.style, this.count, this.modifier, this.ref, composerFactory, i3_2.b(4145));
        return Unit.INSTANCE;
    }
}
