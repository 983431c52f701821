/*
 * Generic marker interface with no members for containers of elements.
 */
package app.collections

interface ItemContainer<AnyObject> {
}
