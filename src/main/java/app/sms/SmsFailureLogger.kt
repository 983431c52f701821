/*
 * Play services failure listener that reports each exception, with its localized message, to
 * CrashReporter.
 */
package app.sms

import app.lifecycle.CrashReporter
import com.google.android.gms.tasks.OnFailureListener

internal class SmsFailureLogger : OnFailureListener {
  override fun onFailure(exception: Exception) {
    CrashReporter.log(exception.localizedMessage, exception)
  }
}
