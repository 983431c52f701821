/*
 * Scans the groups reachable through composer.c for the first one that holds a given key, and
 * returns a GroupPath to it. One h4_2 from slotTable.j() drives the scan and has c() called on it
 * in a finally block. On a match, a second h4_2 feeds GroupPaths.collect, and the elements of
 * composer.l0() are appended after that path. If nothing matches, the result is a GroupPath over
 * an empty list.
 */
package compose.search;

import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.h4_2;
import androidx.compose.runtime.i4_2;
import androidx.compose.runtime.k4_2;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class GroupFinder implements Function0 {
    public final ComposerHolder composition;
    public final Object key;

    public GroupFinder(ComposerHolder composition, Object key) {
        this.composition = composition;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        GroupLocation location = null;
        ComposerImpl composer = this.composition.composer;
        i4_2 slotTable = composer.c;
        h4_2 reader = slotTable.j();
        Object key = this.key;
        try {
            int group = 0;
            // Find the first group whose object key or one of whose slots holds the key, directly or wrapped in b4_2
            search:
            while (group < slotTable.b) {
                if (reader.l(group)) {
                    Object groupKey = reader.n(group);
                    // Keys are compared by identity, and a b4_2 is unwrapped only one level,
                    // through its a field. With a null key, the ternary yields null for any value
                    // that is not a b4_2, so such a value matches.
                    if (groupKey == key || (groupKey instanceof b4_2 ? ((b4_2) groupKey).a : null) == key) {
                        location = new GroupLocation(group, null);
                        break;
                    }
                }
                int[] groups = reader.b;
                int slotStart = k4_2.c(groups, group);
                int next = group + 1;
                // For example, a slotStart of 7 with groups[19] = 10 gives 3 slots for group 2;
                // the last group uses reader.e instead.
                int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - slotStart;
                for (int slot = 0; slot < slotCount; slot++) {
                    Object slotValue = reader.h(group, slot);
                    if (slotValue == key || (slotValue instanceof b4_2 ? ((b4_2) slotValue).a : null) == key) {
                        location = new GroupLocation(group, slot);
                        // The labeled break leaves both loops; a plain break would only end the
                        // slot loop, and the scan would go on to later groups.
                        break search;
                    }
                }
                group = next;
            }
        } finally {
            reader.c();
        }
        List list;
        if (location != null) {
            int group = location.group;
            Integer slot = location.slot;
            h4_2 pathReader = slotTable.j();
            ArrayList path;
            try {
                path = GroupPaths.collect(pathReader, group, slot);
            } finally {
                pathReader.c();
            }
            list = CollectionsKt.plus(path, (Iterable) composer.l0());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return new GroupPath(list);
    }
}
