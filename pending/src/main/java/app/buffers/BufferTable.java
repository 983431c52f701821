package app.buffers;

import java.nio.ByteBuffer;

public class BufferTable {
    public int offset;
    public int size;
    public int vtableStart;
    public ByteBuffer buffer;

    public BufferTable() {
        // The first table constructed creates the shared DefaultInstance; later constructions keep
        // the existing one.
        final DefaultInstance existing = DefaultInstance.instance;
        if (existing == null) {
            DefaultInstance.instance = new DefaultInstance();
        }
    }

    // Reads the short at vtableStart + n, or 0 when n is not below the table size.
    public final int readShort(final int n) {
        if (n < this.size) {
            // Example: size 4 gives 0 for n 4 and reads the buffer only for n 0 to 3.
            return this.buffer.getShort(this.vtableStart + n);
        }
        return 0;
    }
}
