package app.accountupdate;

import androidx.compose.runtime.Composer;

import d3.g_2;

public final class TextResourceHelper {
    /**
     * The string is resolved through composer2, between the paired calls made on composer.
     */
    public static String formatText(Composer composer, int i, int i2, Composer composer2) {
        composer.startReplaceGroup(i);
        String resolve = g_2.c(composer2, i2);
        composer.endReplaceGroup();
        return resolve;
    }
}
