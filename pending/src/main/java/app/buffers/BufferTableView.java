/*
 * Adds no members; it behaves exactly as BufferTable.
 */
package app.buffers;

public final class BufferTableView extends BufferTable {
}
