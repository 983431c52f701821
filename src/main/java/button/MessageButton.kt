package button

import kotlinx.serialization.Serializable
import model.JsonSerializable

/** A button of a message, encoded through the [JsonSerializable] serializer (app.json). */
@Serializable
class MessageButton : JsonSerializable
