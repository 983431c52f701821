package app.di5

/** Turns the first character of a word into title case and keeps the rest as it is. */
val capitalizeWord: (String) -> String = { word ->
    if (word.isNotEmpty()) word[0].titlecaseChar() + word.substring(1) else word
}
