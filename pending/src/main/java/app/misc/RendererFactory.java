/*
 * Contract for building the renderer array from a Handler and four listeners; onRendererAdded is
 * an optional hook that does nothing by default.
 */
package app.misc;

import android.os.Handler;

import androidx.media3.exoplayer.d_2;
import androidx.media3.exoplayer.k;

public interface RendererFactory {
    k[] createRenderers(Handler handler, d_2.a_2 videoListener, d_2.a_2 audioListener, d_2.a_2 textListener, d_2.a_2 metadataListener);

    default void onRendererAdded(k renderer) {}
}
