/*
 * Compose content lambda that renders AboutTextContent for a stored string with
 * updateChangedFlags(1), ignoring the incoming mask.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringSectionRenderer implements Function2 {
    public final String text;

    public StringSectionRenderer(String text, int i) {
        this.text = text;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // text is passed as stored, with no null or empty check made here.
        AboutSection.AboutTextContent(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
