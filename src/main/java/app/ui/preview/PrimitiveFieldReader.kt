/*
 * Unwraps an instance of a @JvmInline class into the value of its first primitive-typed declared
 * field, read through reflection. Null and non-inline objects are returned unchanged.
 */
package app.ui.preview

import kotlin.jvm.JvmInline

object PrimitiveFieldReader {
    @JvmStatic
    fun readPrimitiveField(target: Any?): Any? {
        if (target == null) return target

        val annotation = target.javaClass.annotations
            .firstOrNull { it is JvmInline }

        return annotation?.let {
            val primitiveField = target.javaClass.declaredFields
                .first { field -> field.type.isPrimitive }

            target.javaClass.getDeclaredField(primitiveField.name).apply {
                isAccessible = true
            }.get(target)
        } ?: target
    }
}
