/*
 * Bound reference to PlaceDetailsCompactFragment's onPlaceLoadFailed. invoke casts its argument to
 * Exception and forwards it, with the bound fragment, to PlaceDetailsCompactFragment.zzb, then
 * returns Unit.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("NAME_SHADOWING")
internal class zzp(
  receiver: Any
) : FunctionReferenceImpl(1, receiver, PlaceDetailsCompactFragment::class.java, "onPlaceLoadFailed",
  "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val exception = p1 as Exception
    PlaceDetailsCompactFragment.zzb(this.receiver as PlaceDetailsCompactFragment, exception)
    return Unit
  }
}
