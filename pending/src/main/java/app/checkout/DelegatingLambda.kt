package app.checkout

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DelegatingLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 is the text input case. Any other kind is treated as the descriptor builder case.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Forwards the new text field value to the wrapped callback
        0 -> {
            // The cast is not checked here, so a wrong type fails only when the lambda is called.
            @Suppress("UNCHECKED_CAST")
            val onValueChange = target as (TextFieldValue) -> Unit
            onValueChange(p1 as TextFieldValue)
        }
        // Adds one descriptor element per subclass serial name
        else -> {
            val sealedSerializer = target as tf0.h_2<*>
            val builder = p1 as ClassSerialDescriptorBuilder
            // Each entry of e gives a name and a serializer, and that serializer's descriptor is
            // added under the name.
            for ((name, serializer) in sealedSerializer.e) {
                builder.element(name, serializer.descriptor)
            }
        }
    }
}
