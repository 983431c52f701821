/*
 * When invoked, launches the given PermissionLauncher with the POST_NOTIFICATIONS permission name
 * and returns Unit, first marking the permission as asked through PermissionUtilsKt on API 33 and
 * above.
 */
package notifications;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;

import app.extensions.PermissionUtilsKt;

import session.PermissionLauncher;

public final class NotificationPermissionRequest implements Function0 {

    public final Context context;
    public final PermissionLauncher permissionRequester;

    public NotificationPermissionRequest(Context context, PermissionLauncher permissionRequester) {
        this.context = context;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final Object invoke() {
        // Only API 33 and above record the request as asked; the launch below still runs on every
        // version.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtilsKt.markNotificationPermissionAsked(this.context);
        }
        // Marking runs before the launch, so on API 33 and above the asked flag is already set
        // when the launcher starts.
        this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
        return Unit.INSTANCE;
    }
}
