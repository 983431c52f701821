/*
 * Forwards the stored view model, count, label and click callback to
 * AdditionalInformationBottomSheet, along with the composer. The flags passed to invoke are not
 * read.
 */
package app.dish.additionalinfo;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import common.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class MoneyCardRowContent implements Function2 {
    public final BaseAdditionalInformationViewModel style;
    public final int count;
    public final String label;
    public final Function0 onClick;

    public MoneyCardRowContent(BaseAdditionalInformationViewModel style, int count, String label, Function0 onClick, int changed) {
        this.style = style;
        this.count = count;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // The last argument comes from the fixed 3073 through i3_2.b, not from the incoming flags.
        AdditionalInformationBottomSheetKt.AdditionalInformationBottomSheet(style, count, label, onClick, composer, i3_2.b(3073));
        return Unit.INSTANCE;
    }
}
