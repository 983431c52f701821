/*
 * Orders byte arrays by length first, so a shorter array always sorts first. Arrays of equal
 * length are ordered by the first byte that differs.
 */
package app.util;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final byte[] array = (byte[]) o;
        final byte[] array2 = (byte[]) o2;
        if (array.length != array2.length) {
            return array.length - array2.length;
        }
        for (int i = 0; i < array.length; ++i) {
            final byte b = array[i];
            final byte b2 = array2[i];
            if (b != b2) {
                // Bytes are signed: (byte) 0x80 is -128, and -128 minus 1 gives -129, so it sorts
                // before 0x01.
                return b - b2;
            }
        }
        return 0;
    }
}
