/*
 * A no-argument callback whose caseId picks one action on the captured object: call it with
 * NavigationRef(1), set it to false, or invoke it; every branch returns Unit.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

/**
 * caseId 0 needs a kotlin.jvm.functions.Function1, caseId 1 a MutableState, and any other value a kotlin.jvm.functions.Function0. A mismatch
 * throws ClassCastException.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final Object captured;

    /**
     * Arguments come object first and case second, the reverse of the field order; any caseId
     * other than 0 or 1 takes the default branch.
     */
    public ActionLambda(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.captured).invoke(new NavigationRef(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
