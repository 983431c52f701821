/*
 * Turns a one-argument function into an Observer that forwards each changed value to it. equals
 * and hashCode delegate to the function, so separate adapters around equal functions are treated
 * as equal.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("CAST_NEVER_SUCCEEDS", "NAME_SHADOWING")
internal class zzq(
  function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {
  private val zza: Function1<Any?, Any?> = function

  override fun equals(other: Any?): Boolean {
    // Both interface checks must pass before the delegates are compared. Any other object, null
    // included, is unequal.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun getFunctionDelegate(): Function<*> = zza

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(p1: Any?) {
    zza.invoke(p1)
  }
}
