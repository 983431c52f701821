/*
 * Declares a generic interface adding nothing beyond the coroutine scope contract.
 */
package scoped.result

import kotlinx.coroutines.CoroutineScope

public interface ScopedResult<T> : CoroutineScope
