/*
 * Passes a boolean to one of two receivers chosen by the int variant, and returns Unit. Variant 0
 * forwards the value to an optional one-argument callback, and any other variant sends it to a
 * settings view model as a toggle intent.
 */
package app.mobilepayment.compose;

import app.settings.intents.SettingsIntents;
import settings.viewmodel.BaseSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function1 {
    public final int variant;
    public final Object target;

    public BooleanCallbackAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // The variant selects which captured receiver gets the new value.
    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                Function1 callback = (Function1) this.target;
                boolean checked = ((Boolean) value).booleanValue();
                // A null callback makes variant 0 a no-op that still returns Unit.
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(checked));
                }
                return Unit.INSTANCE;
            default:
                BaseSettingsViewModel viewModel = (BaseSettingsViewModel) this.target;
                boolean toggled = ((Boolean) value).booleanValue();
                // The value is wrapped in a Toggle intent so the view model handles it through its
                // usual intent path, e.g. true becomes Toggle(true).
                viewModel.handleIntent(new SettingsIntents.Toggle(toggled));
                return Unit.INSTANCE;
        }
    }
}
