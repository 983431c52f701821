package action

import kotlinx.serialization.Serializable
import model.JsonSerializable

/** An action of a message, encoded through the [JsonSerializable] serializer (app.json). */
@Serializable
class MessageAction : JsonSerializable
