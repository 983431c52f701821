package app.crashlytics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import xi.e1_2
import xi.s0_2

/** Utilities for getting information about the current and sibling processes. */
internal object ProcessInfoProvider {
  /** Returns details of the running processes that share the application's UID. */
  fun getSameUidProcesses(context: Context): List<e1_2.e_2.d_2.a_2.c_2> {
    val myUid: Int = context.applicationInfo.uid

    val myProcessName: String? = context.applicationInfo.processName

    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing ActivityManager or a null process list gives an empty result, not an error.
    val runningApps: List<RunningAppProcessInfo> = manager?.getRunningAppProcesses() ?: listOf()

    val sameUidRunningProcesses: List<RunningAppProcessInfo> =
      runningApps.filterNotNull().filter { process: RunningAppProcessInfo ->
        process.uid == myUid
      }

    val processDetails: MutableList<e1_2.e_2.d_2.a_2.c_2> = ArrayList()

    for (processInfo: RunningAppProcessInfo in sameUidRunningProcesses) {
      val builder = s0_2.a_2()
      // One same-UID process without a name aborts the whole call with NullPointerException.
      val processName: String =
        processInfo.processName ?: throw NullPointerException("Null processName")
      // e records which of the builder's fields have been set
      builder.a = processName
      builder.b = processInfo.pid
      // Each bit is set right after its field: 1 for b, 2 for c, 4 for d.
      builder.e = (builder.e.toInt() or 1).toByte()
      builder.c = processInfo.importance
      builder.e = (builder.e.toInt() or 2).toByte()
      // True only for the process named like applicationInfo.processName; the pid is not compared.
      builder.d = processName == myProcessName
      builder.e = (builder.e.toInt() or 4).toByte()
      processDetails.add(builder.a())
    }
    return processDetails
  }

  /** Gets the current process on the device. */
  fun getCurrentProcessInfo(context: Context): e1_2.e_2.d_2.a_2.c_2 {
    val myPid = Process.myPid()
    // Matched by pid, since several processes can share the UID.
    val current = getSameUidProcesses(context).find { p -> p.b() == myPid }
    if (current != null) {
      return current
    }

    // Not among the running processes: describe this process from the platform.
    var processName = ""
    // API 34 and up use Process.myProcessName, 28 to 33 use Application.getProcessName, and older
    // versions keep the empty name.
    if (Build.VERSION.SDK_INT > 33) {
      processName = Process.myProcessName()
    } else if (Build.VERSION.SDK_INT >= 28) {
      processName = Application.getProcessName() ?: ""
    }
    val builder = s0_2.a_2()
    builder.a = processName
    builder.b = myPid
    builder.e = (builder.e.toInt() or 1).toByte()
    // The fallback reports importance 0 and is never marked as the default process.
    builder.c = 0
    builder.d = false
    builder.e = (builder.e.toInt() or 2 or 4).toByte()
    return builder.a()
  }
}
