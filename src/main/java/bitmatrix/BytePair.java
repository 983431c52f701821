package bitmatrix;

/**
 * BytePair: A lightweight container for two byte arrays.
 */
public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    /**
     * The array references are kept as given, so later writes to either array show through this
     * pair.
     */
    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
