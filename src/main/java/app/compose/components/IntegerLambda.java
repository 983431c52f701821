/*
 * Defers an ActiveFenteNoKt.ProgressIndicator call with a boxed progress value, a constraint
 * layout scope and three references. It makes the call with the stored values whenever Compose
 * invokes it.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntegerLambda implements Function2 {
    /**
     * The boxed Integer is stored and forwarded as is, so a null progress reaches
     * ProgressIndicator unchanged.
     */
    public final Integer progress;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference thirdRef;

    public IntegerLambda(Integer progress, androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef, androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef, androidx.constraintlayout.compose.ConstrainedLayoutReference thirdRef, int changed) {
        this.progress = progress;
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast or getClass; the value itself
        // is not used.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // The three references are forwarded in stored order with fixed changed flags.
        ActiveFenteNoKt.ProgressIndicator(this.progress, this.modifier, this.firstRef, this.secondRef, this.thirdRef, composerFactory, RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
