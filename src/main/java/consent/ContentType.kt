package consent

/** The kind of asset a captured Content holds. */
enum class ContentType {
    Image,
    Typeface,
    Web,
}
