/*
 * Contract for a DRM session, queried for identity, crypto setup, error and state, and handed
 * DrmEventInfo holders. ErrorDrmSession implements it for an already failed session.
 */
package app.media.drm;

import java.io.IOException;
import java.util.UUID;

public interface DrmSession {

    /**
     * Returns whether this session may be kept for reuse; false by default.
     */
    default boolean canKeepSessionToReuse() {
        return false;
    }

    UUID getUuid();

    void addListener(DrmEventDispatch.DrmEventInfo li);

    void removeListener(DrmEventDispatch.DrmEventInfo li);

    c7.b_2 getCryptoConfig();

    boolean requiresSecureDecoder(String mimeType);

    DrmSessionException getError();

    int getState();


    final class DrmSessionException extends IOException {

        public final int errorCode;

        /**
         * NO_OP_MANAGER builds one with code 6001 and a DrmUnsupportedException cause.
         */
        public DrmSessionException(int errorCode, Throwable cause) {
            super(cause);

            this.errorCode = errorCode;
        }
    }
}
