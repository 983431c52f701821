package randomstring

import java.util.Random

/**
 * Random strings, e.g. a generated password for an account registered without one.
 */
object RandomStrings {

    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private const val NUMBERS = "0123456789"
    private const val DEFAULT_LENGTH = 16

    /**
     * A string of [length] characters drawn by [random] from [chars], or, when [chars] is null,
     * from the letters and/or digits that [letters] and [numbers] select.
     */
    @JvmStatic
    fun random(
        letters: Boolean,
        numbers: Boolean,
        chars: CharArray?,
        random: Random,
        length: Int = DEFAULT_LENGTH,
    ): String {
        val pool = chars?.concatToString()
            ?: ((if (letters) LETTERS else "") + (if (numbers) NUMBERS else ""))
        require(pool.isNotEmpty()) { "No characters to choose from" }
        return buildString(length) {
            repeat(length) { append(pool[random.nextInt(pool.length)]) }
        }
    }
}
