package app.lambdas;

import app.belnevik.AboutPolicyActions;

public final class ActionRunner implements ve0.a_2 {
    public final int kind;
    public final Object payload;

    public ActionRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs payload and returns TRUE. Kind 1 runs it and returns unit. Other kinds need
        // an AboutPolicyActions payload.
        switch (kind) {
            case 0:
                ((ve0.a_2) payload).invoke();
                return Boolean.TRUE;
            case 1:
                ((ve0.a_2) payload).invoke();
                return je0.h0_2.a;
            default:
                ((AboutPolicyActions) payload).perform();
                return je0.h0_2.a;
        }
    }
}
