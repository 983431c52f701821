/*
 * Composable body that shows a spinner while the isLoading state holds true and shows nothing
 * otherwise. Because isLoading is read during composition, a change to it makes this body choose
 * its branch again.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.lambdas.LoadingSpinner;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.groceries.ui.c3_2;

import x1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
    public final MutableState isLoading;

    public LoadingIndicatorContent(MutableState isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs when the low two bits of the mask are not 2 (inputs changed) or the force
        // bit is set. With mask 3 or 0 it runs; with mask 2 the choice is left to the composer,
        // which may skip.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (((Boolean) this.isLoading.getValue()).booleanValue()) {
                // Each branch opens its own replace group under a distinct key, so switching
                // between spinner and nothing replaces the group's content instead of reusing
                // slots from the other branch.
                composerFactory.startReplaceGroup(748282270);
                long color = x0_2.b(0.65F, c3_2.B);
                LoadingSpinner.show(p3_2.m(j_2.a_2.a, 20), color, 2, 0L, 0, 0.0F, composerFactory, 438, 56);
                composerFactory.endReplaceGroup();
            } else {
                // The empty group keeps the group structure balanced when nothing is drawn.
                composerFactory.startReplaceGroup(748586876);
                composerFactory.endReplaceGroup();
            }
        } else {
            // Inputs are unchanged and nothing forced a run, so the composer keeps this body's
            // previous output.
            composerFactory.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
