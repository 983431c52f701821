/*
 * Composable content that shows the enter-code hint string from resources, styled by
 * RalvoLorKt.regularTextStyle with the hint color token and the color captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import com.alvora.tbapp.R;

import ralvolor.RalvoLorKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EnterCodeHintContent implements Function2 {

    public final long color;

    public EnterCodeHintContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        // When changed & 3 equals 2, for example changed 6, the composer may skip and jump to the
        // group end instead of redrawing the text.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String drawText$default = StringResources_androidKt.stringResource(R.string.page_verification_code_enter_code_hint, composerFactory, 0);
            // Only the text and style are given; the remaining arguments are left at zero, false
            // or null.
            TextComponents.Text(drawText$default, null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    RalvoLorKt.regularTextStyle(0, 28, ColorTokens.hintText(), this.color),
                    composerFactory, 0, 0, 131070);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
