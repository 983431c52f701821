/*
 * Forwards codec frame-rendered events to a video callback. Below SDK 30 it posts them to the
 * callback's handler as a message; from SDK 30 it calls the callback directly on the thread the
 * codec delivers on.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import util.Platform;

import video.VideoRenderer;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final VideoRenderer.FrameRenderedCallback callback;

    public FrameRenderedListener(CodecAdapter adapter, VideoRenderer.FrameRenderedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        VideoRenderer.FrameRenderedCallback callback = this.callback;
        Handler handler = callback.handler;
        if (Platform.SDK_LEVEL < 30) {
            // Post the timestamp, split into two ints, at the front of the handler queue.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            return;
        }
        callback.onFrameRendered(presentationTimeUs);
    }
}
