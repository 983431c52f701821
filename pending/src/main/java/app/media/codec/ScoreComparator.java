/*
 * Sorts codecs by calling the delegate score on both sides of every comparison.
 */
package app.media.codec;

import java.util.Comparator;

/** Compares codecs by their score, highest first. */
public final class ScoreComparator implements Comparator {
    public final CodecSelector.ScoreFunction delegate;

    public ScoreComparator(CodecSelector.ScoreFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object last, Object current) {
        // Scores of 0 and 1 give compare(zeroCodec, oneCodec) = 1, so the codec scoring 1 sorts
        // ahead.
        return this.delegate.test(current) - this.delegate.test(last);
    }
}
