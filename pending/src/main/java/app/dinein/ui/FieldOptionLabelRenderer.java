/*
 * Two-way Function2: variant 0 forwards a pair of Booleans to the dine-in view model's
 * order-from-restaurant handler, and any other variant draws a FieldOption's text as a Compose
 * label. In the drawing branch the Integer is the Compose changed mask. When shouldExecute says
 * the body may be skipped, skipToGroupEnd keeps the earlier output instead of emitting the text
 * again.
 */
package app.dinein.ui;

import androidx.compose.foundation.lazy.layout.j1_2;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.restaurants.dinein.DineInViewModelBase;

import com.alvora.tbapp.features.activation.update.models.FieldOption;

import app.ui.shared.u2_2;

import app.lambdas.yj_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldOptionLabelRenderer implements Function2 {
    public final int variant;
    public final Object target;

    public FieldOptionLabelRenderer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Here obj and obj2 are the two Boolean flags, not a Composer and mask; any other
            // types throw ClassCastException.
            case 0:
                ((DineInViewModelBase) this.target).onOrderFromRestaurantClicked((Boolean) obj, (Boolean) obj2);
                return Unit.INSTANCE;
            default:
                // target must be a FieldOption in this branch, while variant 0 expects a view
                // model in the same field.
                FieldOption fieldOption = (FieldOption) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first check argument is false only when the low two bits equal 2. For
                // example, 6 gives 6 & 3 = 2, so it is false, and 7 gives 3, so it is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes fieldOption.getText() to yj_2.b with a style built inline on each
                    // draw, taking its color from ColorTokens.primaryText and a font weight of
                    // 400.
                    yj_2.b(fieldOption.getText(), u2_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 8, 1), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, new androidx.compose.ui.text.TextStyle(ColorTokens.primaryText, w3.u_2.d(14), new androidx.compose.ui.text.font.FontWeight(400), j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14)), 0L, null, 5, 0, w3.u_2.d(24), 16613336), composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
