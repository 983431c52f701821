/*
 * Menu click listener that fires a RemoteAction's PendingIntent. It sends through
 * PendingIntentSender on API 34 and up, and through PendingIntent.send below that.
 */
package app.ui.actions;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.view.MenuItem;

public final class RemoteActionClickHandler implements MenuItem.OnMenuItemClickListener {

    public final RemoteAction action;

    public RemoteActionClickHandler(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = action.getActionIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(actionIntent);
            } else {
                actionIntent.send();
            }
            return true;
        } catch (Throwable e) {
            // rethrow always throws, so this outer throw is never reached. Its return type only
            // lets the statement end the method.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
