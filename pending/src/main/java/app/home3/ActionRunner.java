package app.home3;

import je0.h0_2;

import ve0.a_2;

/**
 * Runs the wrapped action and returns h0_2.a, dropping whatever the action returned.
 */
public final class ActionRunner implements a_2 {
    public final a_2 content;

    public ActionRunner(a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke() {
        this.content.invoke();
        return h0_2.a;
    }
}
