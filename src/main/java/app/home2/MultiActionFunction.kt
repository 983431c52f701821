/*
 * A single Function0 that dispatches on kind to one of several unrelated actions. Each branch
 * casts payload to the type it expects, so a mismatched payload throws ClassCastException. Kinds 0
 * to 3 run the update-ready action, show the update-required content, read an anchored draggable
 * state's target, or send a dismiss event to a BaseViewModel. Any other kind builds a user-agent
 * string from a UserAgentInterceptor's application. Only kind 2 and the default return a real
 * value.
 */
package app.home2

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.ComposeView
import deleteaccount.BaseViewModel
import com.alvora.tbapp.features.home.HomeNavigationActivity
import androidx.compose.foundation.gestures.AnchoredDraggableState
import app.network2.UserAgentInterceptor
import app.navigation.ScreenEvent
import app.ui.dialog.UpdateComposableSingletons

class MultiActionFunction(payload: Any?, kind: Int) : Function0<Any?> {
    private val payload = payload
    private val kind = kind
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val activity = payload as HomeNavigationActivity
                activity.mainViewModel.onUpdateReadyPrimaryAction()
            }
            1 -> {
                val composeView = payload as ComposeView
                composeView.setContent(UpdateComposableSingletons.contentTwo)
                composeView.visibility = View.VISIBLE
            }
            2 -> {
                // The sheet state's target: the drag target if one is held, otherwise computed from
                // the offset (a NaN offset keeps the current value).
                return (payload as AnchoredDraggableState<*>).targetValue
            }
            3 -> {
                val parent = (payload as BaseViewModel)
                parent.handleIntent(ScreenEvent.ScreenEventDismiss)
            }
            else -> {
                val interceptor = payload as UserAgentInterceptor
                val app = interceptor.application
                val manager = app.packageManager
                // The placeholder text is kept if the lookup throws. A null versionName from the
                // package info appears as "null" in the result.
                var appVersion: String? = "nameNotFound"
                try {
                    appVersion = manager.getPackageInfo(app.packageName, 0).versionName
                } catch (_: PackageManager.NameNotFoundException) {
                }

                var appBuild = "versionCodeNotFound"
                try {
                    // The package is looked up a second time to get the int versionCode, written
                    // as decimal text, for example "34".
                    appBuild = manager.getPackageInfo(app.packageName, 0).versionCode.toString()
                } catch (_: PackageManager.NameNotFoundException) {
                }

                val appInfo = app.applicationInfo
                val labelRes = appInfo.labelRes
                // The label resource is used if it is set, then the non-localized label, then
                // "SampleApp".
                var appName: String =
                    if (labelRes != 0)
                        app.getString(labelRes)
                    else
                        appInfo.nonLocalizedLabel?.toString()
                            ?: "SampleApp"

                // Names with characters outside printable ASCII fall back to the last package segment
                var firstChar: Char
                // The loop walks the name and stops at the first character below space or at 0x7F
                // and above. For example, "Café" hits é (0xE9) and becomes the text after the last
                // dot of the package, so "a.b.shop" gives "shop". A package name with no dot is
                // used whole.
                var i = 0
                do {
                    if (i >= appName.length) {
                        break
                    }
                    val element = appName[i]
                    firstChar = element
                    if (' ' <= firstChar) {
                        val charCode = firstChar.code
                        if (charCode < 0x7f) {
                            i++
                            continue
                        }
                    }
                    val packageName = app.packageName
                    appName = packageName.substringAfterLast('.', packageName)
                    break
                } while (true)
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val sdk = Build.VERSION.SDK_INT
                val androidVersion = Build.VERSION.RELEASE
                // This returns null when no installer is recorded, which yields
                // "StandAloneInstall".
                val installerPackageName = manager.getInstallerPackageName(app.packageName)
                // Example result: "Shop / 2.1(34); StandAloneInstall; (Maker; Model; SDK 34;
                // Android 14)".
                return appName +
                        " / " +
                        appVersion +
                        "(" + appBuild + "); " +
                        (installerPackageName ?: "StandAloneInstall") +
                        "; (" +
                        manufacturer +
                        "; " +
                        model +
                        "; SDK " +
                        sdk +
                        "; Android " +
                        androidVersion +
                        ")"
            }
        }
        // Kinds 0, 1 and 3 reach this line and yield Unit.
        return Unit
    }
}
