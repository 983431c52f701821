/*
 * One-argument callback with two modes. Mode 0 treats target as a message and applies an
 * AnnouncementLambda of kind 1 to the semantics receiver; any other mode ignores the
 * UpdatePriority argument and calls onUpdateRequested on the activity's main view model.
 */
package app.compose.lambdas;

import com.alvora.tbapp.features.appupdate.models.UpdatePriority;
import com.alvora.tbapp.features.home.HomeNavigationActivity;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import restaurants.announcement.ui.AnnouncementLambda;

public final class UpdatePromptLambda implements Function1<Object, Unit> {
    public final int mode;
    public final Object target;

    public UpdatePromptLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String message = (String) this.target;
                SemanticsPropertyReceiver it = (SemanticsPropertyReceiver) obj;
                // The description, then the Image role, on the same receiver (the semantics block AnnouncementLambda's kind 1 holds).
                new AnnouncementLambda(1, message).invoke(it);
                return Unit.INSTANCE;
            default:
                HomeNavigationActivity this_showNewUpdateAvailable = (HomeNavigationActivity) this.target;
                UpdatePriority it2 = (UpdatePriority) obj;
                // The priority is cast, so a wrong type throws, but its value does not change
                // which request is made.
                this_showNewUpdateAvailable.getMainViewModel().onUpdateRequested();
                return Unit.INSTANCE;
        }
    }
}
