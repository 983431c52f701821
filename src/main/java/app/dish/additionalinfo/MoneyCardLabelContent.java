/*
 * Renders a DisclaimerHeader for the stored label. It always passes updateChangedFlags(1),
 * whatever flags invoke receives.
 */
package app.dish.additionalinfo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MoneyCardLabelContent implements Function2 {
    public final String label;

    public MoneyCardLabelContent(String label, int changed) {
        this.label = label;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        AdditionalInformationBottomSheetKt.DisclaimerHeader(label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
