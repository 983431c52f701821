package app.lambdas;

import androidx.compose.runtime.MutableState;

/**
 * caseId 0 needs a ve0.l_2, caseId 1 a MutableState, and any other value a ve0.a_2. A mismatch
 * throws ClassCastException.
 */
public final class ActionLambda implements ve0.a_2 {
    public final int caseId;
    public final Object captured;

    public ActionLambda(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((ve0.l_2) this.captured).invoke(new NavigationRef(1));
                return je0.h0_2.a;
            case 1:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return je0.h0_2.a;
            default:
                ((ve0.a_2) this.captured).invoke();
                return je0.h0_2.a;
        }
    }
}
