package app.accountupdate;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

public final class TextResourceHelper {
    /**
     * The string is resolved through composer2, between the paired calls made on composer.
     */
    public static String formatText(Composer composer, int i, int i2, Composer composer2) {
        composer.startReplaceGroup(i);
        String resolve = StringResources_androidKt.stringResource(i2, composer2, 0);
        composer.endReplaceGroup();
        return resolve;
    }
}
