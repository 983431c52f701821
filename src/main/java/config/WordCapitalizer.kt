/*
 * Uppercases a word's first character by title case; empty strings return unchanged.
 */
package config

class WordCapitalizer : Function1<String, String> {
    override fun invoke(word: String): String {
        return word.replaceFirstChar { it.titlecaseChar() }
    }
}
