/*
 * Small helpers for joining strings and for putting a list into a map.
 */
package ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ListUtils {
    public static String concat(String str, String other) {
        return str + other;
    }

    /**
     * Returns the whole builder content, including any text already in sb, followed by the list's
     * string form and the character.
     */
    public static String appendListAndChar(StringBuilder sb, List<?> list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Always puts a fresh empty list under key, replacing any value already there, and returns
     * that new list.
     */
    public static ArrayList getOrCreateList(LinkedHashMap linkedHashMap, Object key) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(key, arrayList);
        return arrayList;
    }
}
