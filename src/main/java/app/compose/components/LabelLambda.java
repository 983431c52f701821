/*
 * Keeps the arguments of an ActiveFenteNoKt.BannerTitleText call and replays it each time Compose
 * invokes this lambda. The arguments are a text, a font family, an int count, a layout scope and a
 * reference.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.text.font.FontFamily style;
    public final int count;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference ref;

    public LabelLambda(String text, androidx.compose.ui.text.font.FontFamily style, int count, androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference ref, int changed) {
        this.text = text;
        this.style = style;
        this.count = count;
        this.modifier = modifier;
        this.ref = ref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer cast with getClass throws for a wrong-typed or null second argument, whose
        // value is otherwise ignored.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same fixed changed-flags constant is sent on every call.
        ActiveFenteNoKt.BannerTitleText(this.text, this.style, this.count, this.modifier, this.ref, composerFactory, RecomposeScopeImplKt.updateChangedFlags(4145));
        return Unit.INSTANCE;
    }
}
