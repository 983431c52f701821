package norsara.com.core.collections

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the collection is not null and has at least one element. */
@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return this != null && this.isNotEmpty()
}
