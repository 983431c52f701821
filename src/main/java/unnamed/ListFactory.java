/*
 * Returns a new empty ArrayList on each call, so no list is shared between callers.
 */
package unnamed;

import java.util.ArrayList;

public final class ListFactory {

    public static ArrayList newArrayList() {
        new ArrayList();
        return new ArrayList();
    }

}
