package app.compose.components;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to ProgressIndicator; progress is a boxed Integer, so it may be null here.
 */
public final class IntegerLambda implements Function2 {
    public final Integer progress;
    public final c4.k modifier;
    public final c4.d_2 firstRef;
    public final c4.d_2 secondRef;
    public final c4.d_2 thirdRef;

    public IntegerLambda(Integer progress, c4.k modifier, c4.d_2 firstRef, c4.d_2 secondRef, c4.d_2 thirdRef, int changed) {
        this.progress = progress;
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.ProgressIndicator(this.progress, this.modifier, this.firstRef, this.secondRef, this.thirdRef, composerFactory, i3_2.b(65));
        return Unit.INSTANCE;
    }
}
