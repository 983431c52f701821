/*
 * A read-only set type that adds no members to Set.
 */
package app.persistent

internal interface PersistentSet<out E> : Set<E>
