/*
 * Replaces the linear key search of LinkedMap with a HashMap lookup. remove unlinks through the
 * base class first, which also notifies iterators, and then drops the key from the index.
 */
package collection;

import java.util.HashMap;

public final class IndexedLinkedMap<K, V> extends LinkedMap<K, V> {
    public final HashMap<K, Node<K, V>> nodes = new HashMap<>();

    @Override
    public final Node<K, V> find(K k) {
        return this.nodes.get(k);
    }

    @Override
    public final V remove(K k) {
        V val = super.remove(k);
        this.nodes.remove(k);
        return val;
    }
}
