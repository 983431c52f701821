/*
 * Menu click listener that launches the intent of a TextClassification. It wraps the intent in an
 * activity PendingIntent and sends it, through PendingIntentSender on API 34 and up. Any failure
 * is rethrown as the same throwable, unwrapped.
 */
package app.ui.actions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationClickHandler implements MenuItem.OnMenuItemClickListener {

    public final Context context;
    public final TextClassification classification;

    public TextClassificationClickHandler(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            TextClassification classification = this.classification;
            String text = classification.getText();
            // The request code is the text's hashCode, or 0 when there is no text. Equal texts
            // with equal intents map to one PendingIntent, and FLAG_UPDATE_CURRENT replaces its
            // extras.
            int requestCode = text == null ? 0 : text.hashCode();
            Intent intent = classification.getIntent();
            PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(pendingIntent);
            } else {
                pendingIntent.send();
            }
            return true;
        } catch (Throwable e) {
            // rethrow always throws, so this throw is never reached.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
