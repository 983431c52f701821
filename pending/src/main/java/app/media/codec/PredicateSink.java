package app.media.codec;

import androidx.media3.common.a_2;

import dispatch.Dispatcher;

import events.Event;

import util.ValueConsumer;

/**
 * Scores a codec against the wrapped format (1 when its mime type matches and the
 * format is supported, else 0) and forwards accepted events to the wrapped receiver.
 */
public final class PredicateSink implements CodecSelector.ScoreFunction, ValueConsumer {
    /** The wrapped format or event receiver. */
    public final Object wrapped;

    public PredicateSink(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returns 1 only when the codec's mime type equals the format's own or its alternative and the
     * codec both supports and is compatible with the format; any other case scores 0.
     */
    @Override
    public int test(Object obj) {
        a_2 wrapped = (a_2) this.wrapped;
        CodecInfo codecInfo = (CodecInfo) obj;
        if (codecInfo.mimeType.equals(wrapped.n)
                || codecInfo.mimeType.equals(CodecSelector.alternativeMimeType(wrapped))) {
            if (codecInfo.isFormatSupported(wrapped, false) && codecInfo.isFormatCompatible(wrapped)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Only valid when wrapped is a Dispatcher.Receiver and arg an Event; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public void accept(Object arg) {
        ((Dispatcher.Receiver) wrapped).receive((Event) arg);
    }
}
