/*
 * Starts an in-app update once AppUpdateInfo arrives and then tells the caller which priority was
 * used. It reads the activity from the host controller. Only when that activity is a
 * BaseFragmentActivity with an intent-sender launcher does it ask the host's AppUpdateManager to
 * start the update flow. A failure while starting is reported to CrashReporter and ends the call
 * before the callback runs, and a failure inside the callback is reported and swallowed.
 */
package app.update2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Activity;

import androidx.activity.result.IntentSenderRequest;

import androidx.activity.result.ActivityResultLauncher;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.alvora.tbapp.features.appupdate.models.UpdatePriority;

import app.base.BaseFragmentActivity;
import app.lifecycle.CrashReporter;

public final class StartUpdateFlow implements Function1 {
    public final AppUpdateControllerImpl host;
    public final Function1 callback;
    public final UpdatePriority updatePriority;

    public StartUpdateFlow(AppUpdateControllerImpl appUpdateControllerImpl, UpdatePriority updatePriority, Function1 callback) {
        this.host = appUpdateControllerImpl;
        this.updatePriority = updatePriority;
        this.callback = callback;
    }

    @Override // Function1
    public final Object invoke(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        Activity activity = this.host.getActivityRef().get();
        // With no activity the whole step is skipped, including the callback.
        if (activity != null) {
            UpdatePriority updatePriority = this.updatePriority;
            boolean critical = true;
            if (updatePriority != UpdatePriority.CRITICAL) {
                critical = false;
            }
            // AppUpdateOptions.defaultOptions takes the Play Core update type, where 1 is
            // immediate and 0 is flexible, so CRITICAL priority asks for an immediate update and
            // any other priority for a flexible one.
            int i = critical ? 1 : 0;
            try {
                if (activity instanceof BaseFragmentActivity) {
                    ActivityResultLauncher<IntentSenderRequest> launcher = ((BaseFragmentActivity) activity).getIntentSenderLauncher();
                    if (launcher != null) {
                        AppUpdateManager updateManager = this.host.getAppUpdateManager();
                        // Both required options are always set, so this check never fails
                        byte setProperties = (byte) ((byte) 1 | 2);
                        if (setProperties != 3) {
                            StringBuilder builder = new StringBuilder();
                            if ((setProperties & 1) == 0) {
                                builder.append(" appUpdateType");
                            }
                            if ((setProperties & 2) == 0) {
                                builder.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:"
                                    .concat(builder.toString()));
                        }
                        updateManager.startUpdateFlowForResult(appUpdateInfo, launcher, AppUpdateOptions.defaultOptions(i));
                    }
                }
            } catch (Throwable throwable) {
                // Returning here skips the callback, so the caller is not told anything when
                // starting the flow throws.
                CrashReporter.report(null, throwable);
                return Unit.INSTANCE;
            }
            // This point is also reached when the activity is not a BaseFragmentActivity or has no
            // launcher, so the callback can run even though no flow was started.
            Function1 callback = this.callback;
            if (callback != null) {
                try {
                    callback.invoke(updatePriority);
                } catch (Throwable throwable) {
                    CrashReporter.report(null, throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
