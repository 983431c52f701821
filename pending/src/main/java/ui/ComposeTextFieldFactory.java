/*
 * Two-argument callback with two roles chosen by kind. Kind 0 saves a KeyedValue as a two-element
 * list holding its key and its value run through the keyed-value saver with the given context. Any
 * other kind is a composable body that shows the address-comments hint string as 14sp bold text
 * with a 20sp line height in the shared text color.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.layout.j1_2;

import com.alvora.tbapp.R;

import app.lambdas.TextComponents;

import kotlin.Unit;

import fonts.FontFamily;
import fonts.FontWeight;

import kotlin.jvm.functions.Function2;

import keyed.KeyedValue;

import kotlin.collections.CollectionsKt;

import resources.StringResolver;

import saveable.Validator;

import app.groceries.ui.ColorTokens;

import typography.Fonts;

import units.DimensionTokens;

public final class ComposeTextFieldFactory implements Function2 {

    public final int kind;

    public ComposeTextFieldFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The list keeps the raw key at index 0 and the saved value at index 1, so
                // anything reading it back must use that order.
                Object[] values = new Object[2];
                Validator context = (Validator) first;
                KeyedValue pair = (KeyedValue) second;
                values[0] = pair.key;
                values[1] = Savers.save(pair.value, Savers.keyedValueSaver, context);
                return CollectionsKt.arrayListOf(values);
            }
            default: {
                Composer restartableFunction = (Composer) first;
                int changed = (Integer) second;
                // Same restart check as the other composable bodies: the text is emitted only when
                // shouldExecute allows it, and otherwise the group is skipped with skipToGroupEnd.
                if (restartableFunction.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String content = StringResolver.getString(restartableFunction, R.string.dialog_edit_address_comments_hint);
                    long fontSize = DimensionTokens.sp(14);
                    long lineHeight = DimensionTokens.sp(20);
                    // The font family comes from the bold resource font, and the weight below is
                    // set to 700 to go with it.
                    FontFamily fontFamily = j1_2.c(Fonts.font(R.font.takeaway_sans_bold, null, 14));
                    FontWeight fontWeight = new FontWeight(700);
                    long color = ColorTokens.textColor;
                    // Only the text and the style are given real values; the other parameters get
                    // null, zero or false.
                    TextComponents.Text(content, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336),
                            restartableFunction, 0, 0, 131070);
                } else {
                    restartableFunction.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
