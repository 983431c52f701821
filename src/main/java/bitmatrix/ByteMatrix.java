/*
 * Grid of byte cells stored row by row, with get and set taking x then y. Its text dump prints 0
 * and 1 cells and blanks out every other value.
 */
package bitmatrix;

/**
 * ByteMatrix: 2D array of bytes, indexed as [y][x].
 */
public final class ByteMatrix {

    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 257 is stored as 1 and 255 as -1.
        this.bytes[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Two characters per cell.
        StringBuilder builder = new StringBuilder(2 * this.width * this.height + 2);

        for (int y = 0; y < this.height; y++) {
            byte[] row = this.bytes[y];

            for (int x = 0; x < this.width; x++) {
                byte cell = row[x];

                switch (cell) {
                    case 0:
                        builder.append(" 0");
                        break;
                    case 1:
                        builder.append(" 1");
                        break;
                    // Any other value, such as -1 or 2, prints as two spaces, so all such cells
                    // look alike.
                    default:
                        builder.append("  ");
                        break;
                }
            }

            // Every row, the last included, ends with a newline; a 2x1 matrix holding 0 then 1
            // prints " 0 1\n".
            builder.append('\n');
        }

        return builder.toString();
    }
}
