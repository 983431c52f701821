/*
 * Keeps key-value entries in a doubly linked list with head, tail and size, and finds keys by
 * walking from the head. Each iterator registers itself in a weak map of removal listeners. remove
 * notifies every registered listener before relinking the neighbours, so an iterator sitting on
 * the removed node can move first. equals, hashCode and toString all walk the entries through
 * iterator(), so each of them registers one more listener.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let an iterator that is no longer referenced drop out of the notification set
     * without explicit unregistering. The Boolean value is never read.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> head;
    public int size = 0;
    public Node<K, V> tail;

    // Notified before a node is unlinked so that live iterators can step past it
    public static abstract class RemovalListener<K, V> {
        public abstract void onRemove(Node<K, V> node);
    }

    /**
     * Walks from a start node to an end node, both inclusive. Subclasses choose the direction
     * through nextNode and prevNode, so the same cursor logic serves both orders.
     */
    public static abstract class BaseIterator<K, V> extends RemovalListener<K, V> implements Iterator {
        public Node<K, V> cursor;
        public Node<K, V> end;

        public abstract Node<K, V> nextNode(Node<K, V> node);

        public abstract Node<K, V> prevNode(Node<K, V> node);

        public BaseIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        public final Object next() {
            Node<K, V> current = this.cursor;
            Node<K, V> end = this.end;
            // Once the returned node is the end, or the end has been cleared, the cursor becomes
            // null and hasNext turns false. For example, with A, B and C and end C, next returns
            // A, B and C and then stops.
            this.cursor = (current == end || end == null) ? null : nextNode(current);
            return current;
        }

        @Override
        public final void onRemove(Node<K, V> node) {
            // If the removed node is both the cursor and the end, both are cleared, so the
            // iteration ends.
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            // If the end node goes, the end steps one node back toward the start.
            if (this.end == node) {
                this.end = prevNode(node);
            }
            Node<K, V> node2 = this.cursor;
            // If the cursor is on the removed node, it advances past it before the node is
            // unlinked, unless the cursor was also the end.
            if (node2 == node) {
                Node<K, V> node3 = this.end;
                node = (node2 == node3 || node3 == null) ? null : nextNode(node2);
                this.cursor = node;
            }
        }
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        @Override
        public final Node<K, V> nextNode(Node<K, V> child) {
            return child.next;
        }

        @Override
        public final Node<K, V> prevNode(Node<K, V> child) {
            return child.prev;
        }

        public AscendingIterator(Node<K, V> start, Node<K, V> expand) {
            super(start, expand);
        }
    }

    /**
     * Reads the live head and next links rather than a fixed end, so nodes appended later are
     * still visited. started means the head has not been returned yet.
     */
    public final class ForwardIterator extends RemovalListener<K, V> implements Iterator {
        public Node<K, V> expand;
        public boolean started = true;

        @Override
        public final void onRemove(Node<K, V> node) {
            // Stepping back to the predecessor makes the following next return the removed node's
            // successor. With no predecessor, started is set, so next restarts at the current
            // head.
            if (node == this.expand) {
                Node<K, V> node2 = node.prev;
                this.expand = node2;
                this.started = node2 == null;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean z = false;
            if (this.started) {
                if (LinkedMap.this.head != null) {
                    z = true;
                }
                return z;
            } else if (this.expand == null || this.expand.next == null) {
                return z;
            } else {
                return true;
            }
        }

        @Override
        public final Object next() {
            if (this.started) {
                this.started = false;
                this.expand = LinkedMap.this.head;
            } else {
                Node<K, V> node = this.expand;
                this.expand = node != null ? node.next : null;
            }
            return this.expand;
        }
    }

    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        @Override
        public final Node<K, V> nextNode(Node<K, V> child) {
            return child.prev;
        }

        @Override
        public final Node<K, V> prevNode(Node<K, V> child) {
            return child.next;
        }

        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        /**
         * Key and value are fixed once a node is made, so setValue always throws
         * UnsupportedOperationException.
         */
        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<?, ?> other = (Node) obj;
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // XOR of the key and value hashes, consistent with equals. For example, hashes 6 and 3
            // give 5.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    public Node<K, V> find(K k) {
        Node<K, V> node = this.head;
        // Linear scan from the head, so the cost grows with the number of entries. It returns null
        // when the key is absent or the list is empty.
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public V remove(K k) {
        Node<K, V> toRemove = find(k);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Listeners run before any link changes, because their onRemove reads the node's next and
        // prev to move past it.
        if (!this.listeners.isEmpty()) {
            for (RemovalListener<K, V> iter : this.listeners.keySet()) {
                iter.onRemove(toRemove);
            }
        }
        // A node with no predecessor is the head and one with no successor is the tail, so those
        // fields move in place of a neighbour link.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            this.tail = toRemove.prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap<?, ?> other = (LinkedMap) obj;
        // Different sizes rule out equality early. Otherwise entries are compared pairwise in list
        // order, so the same entries in a different order are unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<?> iterator2 = other.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        if (!iterator1.hasNext() && !iterator2.hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            // The sum of the entry hashes does not depend on order. For example, entries with
            // hashes 5 and 9 give 14.
            h += ((Map.Entry) iterator.next()).hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(this.head, this.tail);
        // Each call registers the new iterator as a removal listener, and it stays in the weak map
        // until it is no longer referenced.
        this.listeners.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
