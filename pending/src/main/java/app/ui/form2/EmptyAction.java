package app.ui.form2;

import je0.Unit;

import ve0.Function0;

/**
 * Click handler that does nothing and returns Unit.a.
 */
public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
