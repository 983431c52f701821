/*
 * Label function that returns a RemoteAction's title as a String, read inside a replace group
 * keyed -1376593684.
 */
package app.ui.actions;

import android.app.RemoteAction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RemoteActionTitle implements Function2 {

    public final RemoteAction action;

    public RemoteActionTitle(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        composer.startReplaceGroup(-1376593684);
        // getTitle returns a CharSequence, so toString drops any styling spans.
        String title = action.getTitle().toString();
        composer.endReplaceGroup();
        return title;
    }
}
