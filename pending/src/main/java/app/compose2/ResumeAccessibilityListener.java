/*
 * Calls register on the captured AccessibilityHost with the captured AccessibilityManager when the
 * incoming lifecycle event is ON_RESUME. Every other event is ignored.
 */
package app.compose2;

import android.view.accessibility.AccessibilityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeAccessibilityListener implements Function1 {

    public final AccessibilityHost owner;
    public final AccessibilityManager manager;

    public ResumeAccessibilityListener(AccessibilityHost owner, AccessibilityManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.lifecycle.Lifecycle.Event event = (androidx.lifecycle.Lifecycle.Event) value;
        // Each ON_RESUME calls register again, because this class keeps no record of earlier
        // calls.
        if (event == androidx.lifecycle.y_2.a_2.ON_RESUME) {
            owner.register(manager);
        }

        return Unit.INSTANCE;
    }
}
