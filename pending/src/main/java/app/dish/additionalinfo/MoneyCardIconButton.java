/*
 * Lays out the money card actions as a full-width lazy column. Items are spaced 16 apart and the
 * content padding is built from that same 16. The two MutableState holders and the layout
 * direction are handed to a MoneyCardActionsList, which supplies the column's content. That list
 * builder is cached in the composer, and the composer skips the body when its check fails.
 */
package app.dish.additionalinfo;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r_2;

import app.ui.shared.Arrangement;

import app.ui.shared.PaddingKt;

import app.ui.shared.PaddingValues;

import app.ui.shared.SizeKt;

import common.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import ui.lazy.list.LazyListKt;

import unit.LayoutDirection;

public final class MoneyCardIconButton implements Function2 {
    public final LayoutDirection layoutCoordinates;
    public final MutableState card;
    public final MutableState presenter;

    public MoneyCardIconButton(MutableState card, MutableState presenter, LayoutDirection layoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates;
        this.card = card;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // Skip the body when the composer reports nothing relevant changed
        if (composer.t(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2)) {
            Modifier2 modifier = SizeKt.fillMaxWidth(Modifier2.ModifierCompanion.instance, 1.0F);
            // One value feeds both the item spacing and the content padding, so changing it moves
            // both.
            float spacing = 16;
            Arrangement.HorizontalOrVertical arrangement = Arrangement.spacedBy(spacing);
            PaddingValues contentPadding = PaddingKt.paddingValues(spacing, 0.0F, 2);
            LayoutDirection layoutCoordinates = this.layoutCoordinates;
            // Only layoutCoordinates feeds changed. card and presenter are MutableState holders handed to
            // MoneyCardActionsList as they are.
            boolean changed = composer.e(layoutCoordinates.ordinal());
            Object value = composer.B();
            // The cached MoneyCardActionsList is reused unless the layout direction reports a
            // change or nothing has been cached yet.
            if (changed || value == r_2.a_2.a) {
                value = new MoneyCardActionsList(this.card, this.presenter, layoutCoordinates);
                composer.u(value);
            }
            LazyListKt.lazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) value, composer, 24966, 490);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
