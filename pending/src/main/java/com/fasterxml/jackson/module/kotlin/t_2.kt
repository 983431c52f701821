/*
 * Holds a branch code and two captured values. On invoke with code 0, it passes both captured
 * values and the argument to KotlinAnnotationIntrospector.b. Any other code hands the captured
 * Payment to the captured callback.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.alvora.tbapp.features.payments.models.Payment

class t_2(
  @JvmField val a: Int,
  @JvmField val b: Any?,
  @JvmField val c: Any?
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (a) {
      0 -> {
        return KotlinAnnotationIntrospector.b(b as AnnotatedMember,
          c as KotlinAnnotationIntrospector, p1 as AnnotatedMember?)
      }
      else -> {
        // Forwards the captured payment to the captured callback, ignoring the argument.
        @Suppress("UNCHECKED_CAST")
        val callback = b as Function1<Any?, Any?>
        val payment = c as Payment
        callback.invoke(payment)
        return Unit
      }
    }
  }
}
