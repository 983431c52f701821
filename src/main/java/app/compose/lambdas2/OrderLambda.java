/*
 * Composer callback whose behaviour is chosen by its constructor. Built from a PoolOrder, it
 * re-runs the pool minimum message; built from a SettingsFragment, it renders the settings page
 * from that fragment's view model. The two constructors fix lambdaId to 0 or 1, and invoke casts
 * the captured object according to that id.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.PoolOrder;
import com.alvora.tbapp.features.settings.SettingsFragment;

import kotlin.Unit;

import app.settings.SettingsPageUiKt;


import kotlin.jvm.functions.Function2;

public final class OrderLambda implements Function2 {
    public final int lambdaId;
    /**
     * Holds either a PoolOrder or a SettingsFragment; lambdaId says which, and the cast in invoke
     * relies on it.
     */
    public final Object captured;

    public OrderLambda(PoolOrder poolOrder, int flags) {
        this.lambdaId = 0;
        this.captured = poolOrder;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int id = this.lambdaId;
        Object target = this.captured;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                RestaurantInfoRowsKt.PoolMinimumMessage((PoolOrder) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Composer settingsComposer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // Draws the settings page only when the composer says to run; otherwise
                // skipToGroupEnd keeps the last output.
                if (settingsComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPageUiKt.SettingsPage(settingsFragment.getViewModel(), settingsFragment, settingsComposer, 0);
                } else {
                    settingsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public OrderLambda(SettingsFragment settingsFragment) {
        this.lambdaId = 1;
        this.captured = settingsFragment;
    }
}
