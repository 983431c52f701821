/*
 * A dialog click listener that runs the stored action on every click, whatever dialog or which
 * value is passed in.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        this.action.invoke();
    }
}
