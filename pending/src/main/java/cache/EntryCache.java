package cache;

import java.util.HashMap;
import java.util.Set;

import jn.d_2;

/**
 * Synchronized lookup of entries by key.
 */
public final class EntryCache {

    public Set<Integer> ids;

    public int currentId = -1;

    public final HashMap entries = new HashMap();

    /**
     * Returns the entry stored under the key; an entry whose flag is not set
     * is handed this cache.
     */
    public final synchronized d_2 acquire(String index) {
        // An unknown key returns null.
        d_2 entry =
                (d_2) this.entries.get((Object) index);
        // Entries whose e is already set are returned without a(this). The lookup and the a(this)
        // call run under this cache's lock.
        if (entry != null && !entry.e) {
            entry.a(this);
        }
        return entry;
    }
}
