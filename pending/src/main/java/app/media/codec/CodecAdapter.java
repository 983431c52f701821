/*
 * Wraps a platform MediaCodec behind the Codec interface. The nested factory creates a codec by
 * name, configures it from the configuration's format, surface and crypto, and starts it before it
 * builds an adapter. Any failure on that path releases the half-built codec and rethrows. The
 * adapter forwards buffer, surface and parameter calls straight to the codec and dequeues with
 * zero timeouts, so polls never block. On SDK 35 and above, a non-null listener hears onCreated
 * when an adapter is built and onReleased when it is released.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import crypto.CryptoData;

import util.Platform;

import video.VideoRenderer;

public final class CodecAdapter implements Codec {

    public static final class CodecFactory implements Codec.Factory {
        @Override
        public Codec create(Codec.Configuration configuration) {
            MediaCodec codec = null;
            Exception e;
            try {
                // Codec creation rethrows IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                codec = createMediaCodec(configuration);
                Trace.beginSection("configureCodec");
                Surface surface = configuration.surface;
                // Flag 8 configures the codec with a detached surface when none is given.
                int flags = surface == null && configuration.codecInfo.detachedSurfaceSupported && Platform.SDK_LEVEL >= 35 ? 8 : 0;
                codec.configure(configuration.format, surface, configuration.crypto, flags);
                Trace.endSection();
                Trace.beginSection("startCodec");
                codec.start();
                Trace.endSection();
                return new CodecAdapter(codec, configuration.listener);
            } catch (IOException e1) {
                e = e1;
            } catch (RuntimeException e1) {
                e = e1;
            }
            // codec stays null only when createMediaCodec itself threw. Otherwise the created
            // instance is released here, so a failed configure or start leaves nothing running.
            if (codec != null) {
                codec.release();
            }
            // sneakyThrow never returns; it rethrows the original exception unchanged, checked
            // IOException included, and the throw keyword only satisfies the compiler's return
            // check.
            throw sneakyThrow(e);
        }

        public static MediaCodec createMediaCodec(Codec.Configuration configuration) {
            try {
                String codecName = configuration.codecInfo.name;
                Trace.beginSection("createCodec:" + codecName);
                MediaCodec createByCodecName = MediaCodec.createByCodecName(codecName);
                Trace.endSection();
                return createByCodecName;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public final MediaCodec codec;
    public final CodecListener listener;

    public CodecAdapter(MediaCodec mediaCodec, CodecListener eventListener) {
        this.codec = mediaCodec;
        this.listener = eventListener;
        // Gated the same way as the onReleased call in release, so listener notifications come in
        // create/release pairs.
        if (Platform.SDK_LEVEL >= 35 && eventListener != null) {
            eventListener.onCreated(mediaCodec);
        }
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    @Override
    public void queueInputBuffer(int index, long timeUs, int size, int flags) {
        // The offset is always 0, and MediaCodec takes the timestamp after the size, so
        // queueInputBuffer(3, 1000, 512, 0) queues 512 bytes from the start of buffer 3 at 1000
        // µs.
        this.codec.queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData info, long timeUs, int flags) {
        this.codec.queueSecureInputBuffer(index, 0, info.codecCryptoInfo, timeUs, flags);
    }

    @Override
    public void release() {
        CodecListener eventListener = this.listener;
        MediaCodec mediaCodec = this.codec;
        try {
            // The codec is stopped before release only on SDK 30 to 32; other levels release it
            // directly.
            if (Platform.SDK_LEVEL >= 30 && Platform.SDK_LEVEL < 33) {
                mediaCodec.stop();
            }
        } finally {
            // This runs even if stop throws, so the listener is still told and the codec freed;
            // the stop exception then propagates afterwards.
            if (Platform.SDK_LEVEL >= 35 && eventListener != null) {
                eventListener.onReleased(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        this.codec.setVideoScalingMode(mode);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return this.codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A zero timeout returns -1 at once when no input buffer is free, instead of waiting.
        return this.codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int index;
        // -3: output buffers changed, so dequeue again.
        do {
            // Other negative codes, such as -1 for nothing ready or -2 for a new output format, go
            // back to the caller.
            index = this.codec.dequeueOutputBuffer(bufferInfo, 0);
        } while (index == -3);
        return index;
    }

    @Override
    public void releaseOutputBufferAt(int index, long renderTimeStampNs) {
        // The long overload renders the buffer at the given timestamp in nanoseconds, whereas
        // releaseOutputBufferNoRender drops it.
        this.codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    @Override
    public void releaseOutputBufferNoRender(int index) {
        this.codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void setOnFrameRenderedListener(VideoRenderer.FrameRenderedCallback callback, Handler handler) {
        FrameRenderedListener frameRenderedListener = new FrameRenderedListener(this, callback);
        this.codec.setOnFrameRenderedListener(frameRenderedListener, handler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }
}
