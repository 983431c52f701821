/*
 * Writes an error frame as an array of relative time, code 102 and the escaped reason.
 */
package app.frames

class ErrorFrame(
  time: Long,
  val reason: String
) : FrameBase(time) {

  /**
   * Backslashes are escaped before quotes so added escapes aren't doubled; CRLF is replaced before
   * LF, giving one space.
   */
  override fun toJson(timestamp: Long): String
      = """[${time - timestamp},102,"${
          reason.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\r\n", " ")
                .replace("\n", " ")
        }"]"""

}
