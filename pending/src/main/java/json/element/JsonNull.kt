/*
 * The JSON null element: a single unquoted primitive whose content is the text null.
 */
package json.element

import kotlinx.serialization.Serializable

/**
 * Represents the `null` JSON element.
 */
@Serializable(with = JsonNullSerializer::class)
public object JsonNull : JsonPrimitive() {
    override val isString: Boolean = false

    override val content: String = "null"
}
