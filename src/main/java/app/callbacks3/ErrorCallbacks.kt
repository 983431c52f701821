/*
 * Common failure hook, taking an exception plus an ErrorType2, extended by every other callback
 * interface here.
 */
package app.callbacks3

import io.ErrorType2

interface ErrorCallbacks {
    fun onFailure(ex: Exception, errorType: ErrorType2)
}
