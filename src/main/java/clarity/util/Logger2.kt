/*
 * Writes Android log lines under the tag Clarity, filtered against one global minimum level, each
 * prefixed with a file and method name taken from the call stack.
 */
package clarity.util

import android.util.Log
import app.media.codec.ToStringBuilderHelper
import consent.LogLevel

object Logger2 {
   var level: LogLevel = LogLevel.None

   fun debug(message: String?) {
      if (this.isEnabled(LogLevel.Debug)) {
         Log.d("Clarity", this.buildMessage(message))
      }
   }

   fun info(message: String?) {
      if (this.isEnabled(LogLevel.Info)) {
         Log.i("Clarity", this.buildMessage(message))
      }
   }

   fun warning(message: String?) {
      if (this.isEnabled(LogLevel.Warning)) {
         Log.w("Clarity", this.buildMessage(message))
      }
   }

   fun error(message: String?) {
      if (this.isEnabled(LogLevel.Error)) {
         Log.e("Clarity", this.buildMessage(message))
      }
   }

   fun buildMessage(message: String?): String {
      val builder = StringBuilder()
      val tag = try {
         // A fixed stack depth is taken as the caller, so adding a call layer between the caller
         // and buildMessage changes the frame named; a short stack or a null fileName throws and
         // leaves the prefix empty.
         val element = Thread.currentThread().stackTrace[5]
         val fileName = element.fileName.replace(".kt", "").replace(".java", "")
         "[$fileName::${element.methodName}] "
      } catch (e: Exception) {
         ""
      }
      return ToStringBuilderHelper.build(builder, tag, message)
   }

   /**
    * Message and stack trace are logged as two separate error lines.
    */
   fun logException(exception: Exception) {
      if (this.isEnabled(LogLevel.Error)) {
         this.error(exception.message)
         this.error(exception.stackTraceToString())
      }
   }

   /**
    * A message logs when its level's ordinal is at least that of level, so the declaration order
    * of LogLevel decides what passes.
    */
   fun isEnabled(enabledLevel: LogLevel): Boolean {
      return enabledLevel.ordinal >= this.level.ordinal
   }
}
