package app.codec;

import java.io.File;
import java.io.Serializable;

import request.Request;

import callback.Callback;

public final class ArrayHelper implements resolver.FileResolver {
    /** Normalizes numeric array data (int[] or long[]) to long[]; returns null for any other value. */
    public static long[] toLongArray(Serializable value) {
        // int[] is widened into a new array. long[] is returned as the same instance, so writes
        // through the result reach the caller's array. null matches neither check and gets null.
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] out = new long[ints.length];
            for (int i = 0; i < ints.length; i++) out[i] = ints[i];
            return out;
        }
        if (value instanceof long[]) return (long[]) value;
        return null;
    }

    /** True when [prefix] is non-null, fits in [data], and every leading byte of [data] matches. */
    public static boolean bytesStartWith(byte[] data, byte[] prefix) {
        // An empty prefix always matches. A null data array throws NullPointerException.
        if (prefix == null || data.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) return false;
        }
        return true;
    }

    // Nothing is stored.
    @Override
    public void store(Request request, Callback callback) {}

    // No file is ever resolved.
    @Override
    public File resolve(Request request) {
        return null;
    }
}
