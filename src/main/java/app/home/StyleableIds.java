/*
 * Holds three public static int arrays of attribute ids: the first has five entries and the other
 * two have one each.
 */
package app.home;

// Attribute ids of styleable arrays
public final class StyleableIds {
    public static final int[] ATTRS_MAIN = {16842755, 2130968592, 2130969047, 2130969048, 2130970081};
    public static final int[] ATTRS_EXTRA = {2130969688};
    public static final int[] ATTRS_ICON = {2130969262};
}
