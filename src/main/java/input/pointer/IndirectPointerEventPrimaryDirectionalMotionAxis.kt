/*
 * Wraps an Int axis value in its own type so it cannot be mixed up with plain ints.
 */
package input.pointer

@JvmInline
value class IndirectPointerEventPrimaryDirectionalMotionAxis(val value: Int)
