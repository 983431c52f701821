/*
 * Serves several roles. It is a ManagerReference with a no-op release, used as
 * DrmSessionManager.ManagerReference.DEFAULT_REFERENCE. It is also a Tasks continuation that logs
 * a crash report's enqueue result and deletes its file, an event sink that logs each event name,
 * and a holder for two static helpers.
 */
package app.media.drm;

import android.util.Log;

import androidx.compose.runtime.x_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.map.listeners.i_2;
import app.crashlytics.g_2;
import ui.c0_2;

public final class CrashReportTask implements DrmSessionManager.ManagerReference, Continuation<c0_2, Boolean>, pd0.b_2 {

    @Override
    public void release() {
        // no-op
    }

    @Override
    public Boolean then(Task<c0_2> task) {
        // getResult is read only on success, since the Tasks API throws from it for a failed task.
        if (task.isSuccessful()) {
            c0_2 crashReportData = task.getResult();
            String message = "Crashlytics report successfully enqueued to DataTransport: " + crashReportData.c();
            g_2 logger = g_2.a;
            logger.b(message);
            File reportFile = crashReportData.b();
            // A failed delete is only logged; the report still counts as enqueued and true is
            // returned.
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.getPath());
            } else {
                String error = "Crashlytics could not delete report file: " + reportFile.getPath();
                logger.d(null, error);
            }
            return true;
        } else {
            String message = "Crashlytics report could not be enqueued to DataTransport";
            Log.w("FirebaseCrashlytics", message, task.getException());
            return false;
        }
    }

    @Override
    public void accept(Object eventType) {
        i_2.a("Event Triggered: " + (String) eventType);
    }

    public static int hashCombine(int h, int multiplier, List items) {
        // A hash of 10, h of 3 and multiplier of 31 give (10 + 3) * 31 = 403; large values wrap in
        // int arithmetic.
        return (items.hashCode() + h) * multiplier;
    }

    public static i3.c_2 createWithFlag(String text, ArrayList spanStyles, x_2 composer, boolean shouldStartReplaceableGroup) {
        i3.c_2 result = new i3.c_2(text, spanStyles);
        composer.Y(shouldStartReplaceableGroup);
        return result;
    }
}
