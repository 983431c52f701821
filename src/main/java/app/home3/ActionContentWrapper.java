/*
 * Restart lambda that calls ErrorScreen.Show again with the stored action. The int given to the
 * constructor is dropped, and the flags always come from updateChangedFlags(1).
 */
package app.home3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentWrapper implements Function2 {
    public final Function0 content;

    public ActionContentWrapper(Function0 content, int i) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorScreen.Show(this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
