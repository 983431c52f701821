package app.ui2;

import android.content.DialogInterface;

import ralvolor.DialogAction;

/**
 * Dialog button listener that runs the action whatever button was pressed.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final DialogAction action;

    public ActionClickListener(DialogAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        this.action.invoke();
    }
}
