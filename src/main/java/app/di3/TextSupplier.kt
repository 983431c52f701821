package app.di3

import kotlin.jvm.internal.Ref

/**
 * Supplies the text currently held by [textRef].
 */
internal class TextSupplier(
    private val textRef: Ref.ObjectRef<*>,
) : Function0<String?> {
    /**
     * Reads the ref on every call, so reassignments show; a non-String element throws.
     */
    override fun invoke(): String? = textRef.element as String?
}
