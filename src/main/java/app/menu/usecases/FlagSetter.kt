/*
 * Contract for setting an open/closed flag, with the outcome reported as a Result2.
 */
package app.menu.usecases

import app.flowstate.Result2

interface FlagSetter {
    suspend fun set(isOpen: Boolean): Result2<Boolean?>
}
