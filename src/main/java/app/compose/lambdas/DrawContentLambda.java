/*
 * Draw callback that only draws the layout's own content through ContentDrawScope.drawContent and
 * returns Unit, adding nothing around it.
 */
package app.compose.lambdas;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawContentLambda implements Function1 {
    @Override
    public final Object invoke(Object drawScope) {
        ContentDrawScope drawScope1 = (ContentDrawScope) drawScope;
        drawScope1.drawContent();
        return Unit.INSTANCE;
    }
}
