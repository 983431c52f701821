/*
 * Composable lambda that draws the captured content inside ColoredContainer with the captured
 * color, or skips its group when the composer reports nothing changed.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ColorBoxLambda implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final kotlin.jvm.functions.Function2 content;

    public ColorBoxLambda(long color, kotlin.jvm.functions.Function2 content) {
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        boolean mayHaveChanged;
        // Only a low two-bit value of exactly 2 marks the call as unchanged: changed = 2 gives
        // false, while 0 or 3 give true.
        if ((changed & 3) != 2) {
           mayHaveChanged = true;
        } else {
           mayHaveChanged = false;
        }

        if (composer.shouldExecute(mayHaveChanged, changed & 1)) {
        	ColoredContainer.render(this.color, null, this.content, composer, 0, 6);
        } else {
        	composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
