package util.text;

/**
 * Helpers for string builders.
 */
public final class StringBuilders {

    /**
     * Appends three strings to a string builder.
     *
     * @param self the string builder
     * @param string0 the first string to append
     * @param string1 the second string to append
     * @param string2 the third string to append
     * @return the contents of the string builder after all strings are appended.
     */
    public static String appendAll(
            final StringBuilder self, final String string0,
            final String string1, final String string2) {
        // self is changed in place. A null argument appends the text null.
        self.append(string0).append(string1).append(string2);
        // The result also contains anything self held before this call.
        return self.toString();
    }
}
