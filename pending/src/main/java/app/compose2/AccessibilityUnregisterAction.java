/*
 * Calls unregister on the captured AccessibilityHost with the captured AccessibilityManager each
 * time it is invoked, then returns Unit.
 */
package app.compose2;

import android.view.accessibility.AccessibilityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccessibilityUnregisterAction implements Function0 {
    public final AccessibilityHost owner;
    public final AccessibilityManager manager;

    /**
     * Both references are stored as given, with no null check, so a null owner only fails when
     * invoke runs.
     */
    public AccessibilityUnregisterAction(AccessibilityHost owner, AccessibilityManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        this.owner.unregister(this.manager);
        return Unit.INSTANCE;
    }
}
