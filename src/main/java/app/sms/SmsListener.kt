/*
 * Callbacks for waiting on an SMS code: either the code arrives or time runs out.
 */
package app.sms

internal interface SmsListener {
  fun onTimeout()
  fun onCodeReceived(code: String)
}
