/*
 * A dialog click listener whose onClick does nothing, so handling a click changes no state here.
 */
package app.ui2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface it, int which) {
    }
}
