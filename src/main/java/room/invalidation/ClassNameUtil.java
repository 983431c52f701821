/*
 * Appends cls's canonical name to sb and returns all of sb's text, not only the name.
 */
package room.invalidation;

public final class ClassNameUtil {

    public static String appendCanonicalName(final Class<?> cls, final StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }
}
