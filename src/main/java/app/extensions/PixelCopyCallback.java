/*
 * Listener for a PixelCopy request that hands the destination bitmap to a BitmapCallback once the
 * copy finishes.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.order.confirmation.BitmapCallback;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(BitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // A result other than 0 (PixelCopy.SUCCESS) throws, so the callback runs only after a
        // successful copy.
        if (copyResult != 0) {
            throw new IllegalStateException(("Error while copying pixels, copy result: " + copyResult).toString());
        }
        this.callback.invoke(this.bitmap);
    }
}
