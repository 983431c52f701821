/*
 * Unchecked exception that carries only a message, with no cause and no other state.
 */
package app.misc;

public final class PlaybackRuntimeException extends RuntimeException {


    public PlaybackRuntimeException(String message) {
        super(message);
    }
}
