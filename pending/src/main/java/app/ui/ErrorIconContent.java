/*
 * Composable content that draws the error-alert icon, tinted with ColorTokens.errorIconTint and
 * passed the string "Error", when showError is true, and emits nothing otherwise.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.lambdas.IconComponents;

import com.alvora.tbapp.R;

import uiresources.PainterResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ErrorIconContent implements Function2 {

    public final boolean showError;

    public ErrorIconContent(boolean showError) {
        this.showError = showError;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        // When changed & 3 equals 2 the first argument is false and the composer may skip to the
        // group end; changed 6 gives 6 & 3 = 2, while changed 1 gives 1 and runs the body.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (this.showError) {
                // Each branch opens a replace group with its own key, so flipping showError swaps
                // one branch's content for the other.
                composerFactory.startReplaceGroup(-1258843038);
                IconComponents.drawIcon(PainterResources.load(R.drawable.ic_text_field_error_alert, composerFactory, 6),
                        "Error", null, ColorTokens.errorIconTint, composerFactory, 3128, 4);
                composerFactory.endReplaceGroup();
            } else {
                composerFactory.startReplaceGroup(-1258587412);
                composerFactory.endReplaceGroup();
            }
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
