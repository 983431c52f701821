package util

/** `key % value` builds a one-entry map, as event parameters are passed. */
operator fun String.rem(value: Any?): Map<String, Any?> = mapOf(this to value)
