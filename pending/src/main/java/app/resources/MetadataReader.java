/*
 * Reads a count-prefixed run of h_2 records from a Java object stream and returns them in stream
 * order. A null stream gives an empty list. An I/O failure, or a count that yields no records,
 * raises IllegalStateException. On every call with a non-null stream, that stream is closed before
 * returning, through the wrapping ObjectInputStream when one was built.
 */
package app.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import jl.h_2;

public final class MetadataReader {

    public static final Logger log = Logger.getLogger(MetadataReader.class.getName());

    public MetadataReader() {
        super();
    }

    public MetadataReader(int unused) {
    }

    public final List<h_2> readMetadata(InputStream is) {
        if (is == null) {
            return Collections.emptyList();
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(is);
            ArrayList<h_2> result = new ArrayList<h_2>();
            // The leading int says how many records follow; e.g. 3 means three readExternal calls
            // in a row, each consuming its own bytes from the same stream.
            final int itemCount = ois.readInt();
            for (int i = 0; i < itemCount; i++) {
                h_2 mde = new h_2();
                mde.readExternal(ois);
                result.add(mde);
            }
            // Counts of zero or below skip the loop and reach here with an empty list, so they are
            // rejected as well.
            if(result.isEmpty())
                throw new IllegalStateException("Empty metadata");
            return result;
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            // Closing the ObjectInputStream closes the stream it wraps. If its constructor failed
            // on the header, ois is still null, so the raw stream is closed directly. Close errors
            // are only logged, so they never replace the result or the exception already in
            // flight.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ioex) {
                    log.log(Level.WARNING, "Error closing input stream (ignored)", ioex);
                }
            } else {
                try {
                    is.close();
                } catch (IOException ioex) {
                    log.log(Level.WARNING, "Error closing input stream (ignored)", ioex);
                }
            }
        }
    }
}
