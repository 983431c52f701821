/*
 * Holds class-name strings and a synthetic stack frame, each computed once when the object is
 * first initialized. The two class names fall back to fixed literals only if the reflective lookup
 * throws.
 */
package coroutines.internal

import a.a_2

object DebugStackTrace {
    @JvmField
    val ZERO = 0

    private val baseContinuationImplClass = runCatching {
        ne0.a_2::class.java.canonicalName
    }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

    private val stackTraceRecoveryClass = runCatching {
        DebugStackTrace::class.java.canonicalName
    }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

    /**
     * The frame keeps the file and line where that Exception was created, but its class becomes
     * "_COROUTINE." plus a_2's simple name and its method "_".
     */
    private val artificialFrame = run {
        val exception = Exception()
        val simpleName = a_2::class.java.simpleName
        val element = exception.stackTrace[0]
        StackTraceElement(
            "_COROUTINE.".plus(simpleName),
            "_",
            element.fileName,
            element.lineNumber
        )
    }
}
