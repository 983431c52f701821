/*
 * Composable icon for a password visibility toggle. When the body runs, visible picks both the
 * drawable (visibility on or off) and the content description ("Hide password" or "Show
 * password"). IconComponents.Icon then draws that painter tinted with ColorTokens.contentColor.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;
import app.lambdas.IconComponents;

import kotlin.Unit;

import resources.PainterResources;

public final class PasswordVisibilityIcon implements kotlin.jvm.functions.Function2 {
    public final boolean visible;

    public PasswordVisibilityIcon(boolean showText) {
        this.visible = showText;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;

        // This is the standard skip check: when the low two changed bits equal 2 and the composer
        // may skip, skipToGroupEnd is called instead.
        boolean canRegressive = (i & 3) != 2;
        if (composer.shouldExecute(canRegressive, i & 1)) {

            boolean visible = this.visible;

            String text = visible ? "Hide password" : "Show password";
            IconComponents.Icon(PainterResources.painterResource(visible ? com.alvora.tbapp.R.drawable.ic_visibility_on
                    : com.alvora.tbapp.R.drawable.ic_visibility_off, composer, 0), text, null, ColorTokens.contentColor,
                    composer, 3080, 4);
        } else {
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;
        return unit;

    }
}
