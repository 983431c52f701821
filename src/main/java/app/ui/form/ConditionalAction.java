/*
 * Forwards each invocation to the captured callback, but only while the flag fixed at construction
 * is true.
 */
package app.ui.form;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean $enabled;
    public final Function0 $onAction;

    /**
     * Both fields are final, so an instance's enabled state cannot change. A different state needs
     * a new ConditionalAction.
     */
    public ConditionalAction(Function0 onAction, boolean enabled) {
        this.$enabled = enabled;
        this.$onAction = onAction;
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
