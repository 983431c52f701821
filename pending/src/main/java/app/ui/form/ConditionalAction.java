package app.ui.form;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs $onAction only if enabled was true when this was created.
 */
public final class ConditionalAction implements a_2 {
    public final boolean $enabled;
    public final a_2 $onAction;

    public ConditionalAction(a_2 function0, boolean enabled) {
        this.$enabled = enabled;
        this.$onAction = function0;
    }

    @Override
    public final Object invoke() {
        // When disabled, the call does nothing but still returns Unit.INSTANCE.
        if (this.$enabled) {
            this.$onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
