package app.address4;

import if0.h0_2;
import if0.h_2;

import ve0.a_2;

// Lambda implementation of Function0

public final class OnScreenOpened implements a_2 {

    public final h0_2 scope;

    public OnScreenOpened(h0_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        h0_2 scope = this.scope;
        // A new HideSheetSuspendLambda is built on every invocation and handed to h_2.c with the
        // captured scope.
        HideSheetSuspendLambda resumeOperation = new HideSheetSuspendLambda(2, null);
        h_2.c(scope, null, null, resumeOperation, 3);
        // This is fully qualified because the imported if0.h0_2 has the same simple name.
        return je0.h0_2.a;
    }
}
