package tf0

import kotlinx.serialization.SerializationException

/**
 * Subclasses SerializationException, so handlers for that type also catch it.
 */
public class n_2(index: Int) : SerializationException(
    message = "An unknown field for index $index"
)
