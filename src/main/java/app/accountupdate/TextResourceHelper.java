/*
 * Resolves a string resource inside its own replace group keyed by groupKey. The start and end
 * calls must stay paired around the lookup, or the composer's group structure is left unbalanced.
 */
package app.accountupdate;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

public final class TextResourceHelper {
    public static String formatText(Composer composer, int groupKey, int stringRes, Composer composer2) {
        composer.startReplaceGroup(groupKey);
        String resolve = StringResources_androidKt.stringResource(stringRes, composer2, 0);
        composer.endReplaceGroup();
        return resolve;
    }
}
