/*
 * Turns Android audio focus changes into calls on the f_2 object passed to the constructor. Each
 * of the four handled focus values maps to a fixed sequence of b, a and c calls, and any other
 * value is only logged as a warning.
 */
package app.misc;

import android.media.AudioManager;

import app.misc.f_2;

import log.LogUtils;

/** Handles changes in audio focus. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final f_2 manager;

    public AudioFocusListener(final f_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        final f_2 manager = this.manager;

        switch (focusChange) {
            // On permanent loss the calls run in this order: b gets AUDIOFOCUS_LOSS, then a, then
            // c(1).
            case AudioManager.AUDIOFOCUS_LOSS: {
                manager.b(AudioManager.AUDIOFOCUS_LOSS);
                manager.a();
                manager.c(1);
                return;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                manager.c(4);
                return;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                manager.b(AudioManager.AUDIOFOCUS_NONE);
                manager.c(3);
                return;
            }
            // On gain, c(2) runs before b(1), which is the reverse of the order used on loss.
            case AudioManager.AUDIOFOCUS_GAIN: {
                manager.c(2);
                manager.b(1);
                return;
            }
            default: {
                LogUtils.warnUnknownValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
            }
        }
    }


}
