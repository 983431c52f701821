/*
 * Bound reference to PlaceDetailsFragment's onPlaceLoadFailed. invoke casts its argument to
 * Exception and passes it, with the bound fragment, to PlaceDetailsFragment.zzb. A non-Exception
 * argument throws ClassCastException.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("NAME_SHADOWING")
internal class zzag(
  receiver: Any
) : FunctionReferenceImpl(1, receiver, PlaceDetailsFragment::class.java, "onPlaceLoadFailed",
  "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val exception = p1 as Exception
    PlaceDetailsFragment.zzb(this.receiver as PlaceDetailsFragment, exception)
    return Unit
  }
}
