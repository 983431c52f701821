package norsara.com.core.collections

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the collection is null or has no elements. */
@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}
