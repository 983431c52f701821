package app.media.codec

object ToStringBuilderHelper {
   /** Appends [tag] and then [message] to [builder] and returns the whole text. */
   fun build(builder: StringBuilder, tag: String, message: String?): String {
      builder.append(tag)
      builder.append(message)
      return builder.toString()
   }
}
