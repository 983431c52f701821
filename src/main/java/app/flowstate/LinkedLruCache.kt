/*
 * Keeps a doubly linked list between head and tail sentinels, plus a key-to-node map; pushFront
 * inserts right after head and unlink removes a node, and both adjust size but not index.
 */
package app.flowstate

import java.util.HashMap

/**
 * Ad-hoc data structure combining a linked list and a hashmap.
 */
class LinkedLruCache<K, V> {
    var size: Int = 0
    val index: HashMap<K, CacheNode<K, V>> = HashMap()
    val head: CacheNode<K, V> = CacheNode()
    val tail: CacheNode<K, V> = CacheNode()

    /**
     * Linking the sentinels makes the empty list head followed by tail, so pushFront never hits a
     * null neighbour.
     */
    init {
        head.next = tail
        tail.prev = head
    }

    fun pushFront(node: CacheNode<K, V>) {
        val newNext = head.next
        node.prev = head
        node.next = newNext
        head.next = node
        newNext?.prev = node
        size++
    }

    fun unlink(node: CacheNode<K, V>) {
        val newPrev = node.prev
        val newNext = node.next
        newPrev?.next = newNext
        newNext?.prev = newPrev
        size--
    }

    class CacheNode<K, V>(
        val key: K? = null,
        var value: V? = null,
    ) {
        var prev: CacheNode<K, V>? = null
        var next: CacheNode<K, V>? = null
    }
}
