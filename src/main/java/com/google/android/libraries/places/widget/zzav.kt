/*
 * Wraps a one-argument function as an Observer. Every onChanged value goes directly to that
 * function. Equality and hash come from the wrapped function, so adapters built around equal
 * functions count as the same observer.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("CAST_NEVER_SUCCEEDS", "NAME_SHADOWING")
internal class zzav(
  function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {
  private val zza: Function1<Any?, Any?> = function

  override fun equals(other: Any?): Boolean {
    // Only another Observer that also implements FunctionAdapter can compare equal. Any other
    // object, null included, yields false.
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
