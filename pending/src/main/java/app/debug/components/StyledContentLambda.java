/*
 * Holds seven values given at construction and, when called with a composer and a second argument,
 * forwards them in the same order to PayButtonSection.PayButton. The composer is passed along too,
 * and the final flag value comes from i3_2.b(3457).
 */
package app.debug.components;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import ui.Modifier2;

public final class StyledContentLambda implements Function2 {
    public final Function0 onClick;
    public final String title;
    public final Modifier2 textStyle;
    public final LocationListLambda shape;
    public final float elevation;
    public final boolean enabled;
    public final Function1 content;

    public StyledContentLambda(Function0 onClick, String title, Modifier2 style, LocationListLambda locationListLambda, float elevation, boolean enabled, Function1 content, int flags) {
        this.onClick = onClick;
        this.title = title;
        this.textStyle = style;
        this.shape = locationListLambda;
        this.elevation = elevation;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before anything is drawn. A composer that is not an r_2, or a
        // second argument that is null or not an Integer, throws here before PayButton is reached.
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = i3_2.b(3457);
        PayButtonSection.PayButton(onClick, title, textStyle, shape, elevation, enabled, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
