/*
 * Builds the shared Json on first access and reuses it after that.
 */
package app.json

import action.MessageAction
import button.MessageButton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import model.JsonSerializable

@OptIn(ExperimentalSerializationApi::class)
internal val json: Json by lazy {
    Json {
        // Input with extra fields decodes without error.
        ignoreUnknownKeys = true
        // No type discriminator field is added, so the encoded JSON carries only the subclass's
        // own fields.
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
        serializersModule = SerializersModule {
            // Only these two subclasses can be encoded through JsonSerializable; any other
            // subclass fails with a SerializationException.
            polymorphic(JsonSerializable::class) {
                subclass(MessageAction::class, MessageAction.serializer())
                subclass(MessageButton::class, MessageButton.serializer())
            }
        }
    }
}
