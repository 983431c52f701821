package rootcheck

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.alvora.tbapp.R
import java.io.File

/**
 * Warns once that the app runs on a rooted device. Nothing is shown on a device that is not
 * rooted, or when [showIfNeeded] is told the notice was shown before.
 */
class RootedDeviceNotice(private val activity: Activity) {

    /**
     * [onShown] runs when the user goes on past the notice, [onClose] when the user chooses to
     * close. [cancelable] lets back or an outside touch dismiss the notice without either.
     */
    fun showIfNeeded(onShown: () -> Unit, onClose: () -> Unit, isNoticeShown: Boolean, cancelable: Boolean) {
        if (isNoticeShown || !isDeviceRooted()) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.rooted_device_notice_message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.rooted_device_notice_continue) { _, _ -> onShown() }
            .setNegativeButton(R.string.rooted_device_notice_close) { _, _ -> onClose() }
            .show()
    }

    private fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su")
    }
}
