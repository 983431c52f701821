package app.dish.additionalinfo;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import common.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Renders label as the disclaimer header. The label is fixed at construction and passed on every
 * invoke.
 */
public final class MoneyCardLabelContent implements Function2 {
    public final String label;

    public MoneyCardLabelContent(String label, int changed) {
        this.label = label;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        AdditionalInformationBottomSheetKt.DisclaimerHeader(label, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
