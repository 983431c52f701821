// Stand-in for Play's in-app update service: the store can't be reached from this build, so the app's update manager is
// the library's own FakeAppUpdateManager. It answers "no update" until a test's own call sets one (setUpdateAvailable).
package com.google.android.play.core.appupdate;

import android.content.Context;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
