/*
 * Forwards results to the wrapped delegate after converting them with if0.z_2.a: q passes them to
 * nf0.h_2.a along with me0.f_2.b applied to the delegate, while r calls the delegate's resumeWith
 * directly.
 */
package coroutines.internal

open class ContinuationWrapper<T>(
    val delegate: le0.d_2<T>,
    context: le0.f_2
) : if0.a_2<T>(context, true), ne0.e_2 {
    open fun onCancelled() {}

    final override fun U(): Boolean = true

    final override val callerFrame: ne0.e_2?
        get() = delegate as? ne0.e_2

    // Resumes through the intercepted form of the delegate
    override fun q(result: Any?) {
        val intercepted = me0.f_2.b(delegate)
        nf0.h_2.a(if0.z_2.a(result), intercepted)
    }

    override fun r(result: Any?) {
        delegate.resumeWith(if0.z_2.a(result))
    }
}
