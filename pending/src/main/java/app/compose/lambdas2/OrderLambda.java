package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.PoolOrder;
import com.alvora.tbapp.features.settings.SettingsFragment;

import core.Lazy;
import core.Unit;

import reflect.Property;

import app.settings.SettingsPageUiKt;

import settings.viewmodel.BaseSettingsViewModel;

import functions.Function2;

/**
 * One class serving two bodies chosen by lambdaId: 0 from the PoolOrder constructor, 1 from the
 * SettingsFragment constructor. Any id other than 0 takes the settings branch.
 */
public final class OrderLambda implements Function2 {
    public final int lambdaId;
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
                r_2 composer = (r_2) composerObj;
                ((Integer) changedObj).intValue();
                RestaurantInfoRowsKt.PoolMinimumMessage((PoolOrder) target, composer, i3_2.b(1));
                return Unit.INSTANCE;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                r_2 settingsComposer = (r_2) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                Property<Object>[] properties = SettingsFragment.$$delegatedProperties;
                // The page renders only when t returns true for bit 0 of changed and whether its
                // low two bits differ from 2; otherwise H is called. For example, changed 2 passes
                // false.
                if (settingsComposer.t(intValue & 1, (intValue & 3) != 2)) {
                    // The view model is read through the Lazy each time this branch runs.
                    SettingsPageUiKt.SettingsPage((BaseSettingsViewModel) ((Lazy) settingsFragment.viewModel).getValue(), settingsFragment, settingsComposer, 0);
                } else {
                    settingsComposer.H();
                }
                return Unit.INSTANCE;
        }
    }

    public OrderLambda(SettingsFragment settingsFragment) {
        this.lambdaId = 1;
        this.captured = settingsFragment;
    }
}
