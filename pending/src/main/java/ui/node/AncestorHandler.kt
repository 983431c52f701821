/*
 * Node type whose suspending hook receives a coordinator and a deferred nullable-value provider.
 */
package ui.node

import d2.e_2
import x2.c1_2
import x2.j_2

interface AncestorHandler : j_2 {
    suspend fun onAncestor(
        coordinator: c1_2,
        provider: () -> e_2?
    )
}
