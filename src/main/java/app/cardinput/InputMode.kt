package app.cardinput

/** Which edits a card field's watcher lets through before it formats the text. */
enum class InputMode {
    ALLOW_ALL,
    ALLOW_DIGITS,
    DISALLOW_DIGITS,
}
