/*
 * On invocation with a composer, calls the owner's Content method with the stored content callback
 * and a changed value computed from the constant 7, then returns Unit.
 */
package compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    /**
     * Content is called on this instance, so a null owner throws NullPointerException only when
     * invoke runs, not at construction.
     */
    public final ContentHost owner;
    public final Function0 content;

    public ContentWrapper(ContentHost owner, Function0 content, int changed) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 7 through RecomposeScopeImplKt.b, whatever changed value the caller
        // supplied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        this.owner.Content(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
