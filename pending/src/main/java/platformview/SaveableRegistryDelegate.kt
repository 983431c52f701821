/*
 * Implements n_2 by forwarding all its members to the given o_2, keeping keys alongside.
 */
package platformview

import saveable.n_2
import saveable.o_2

internal class SaveableRegistryDelegate(
    private val delegate: o_2,
    private val keys: RestoredStateKeys
) : n_2 by delegate
