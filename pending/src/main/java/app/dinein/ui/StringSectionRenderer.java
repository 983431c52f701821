package app.dinein.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws AboutTextContent from the captured text.
 */
public final class StringSectionRenderer implements Function2 {
    public final String text;

    public StringSectionRenderer(String str, int i) {
        this.text = str;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The text is forwarded exactly as captured.
        AboutSection.AboutTextContent(this.text, (r_2) obj, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
