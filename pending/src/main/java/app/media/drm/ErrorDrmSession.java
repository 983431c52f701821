/*
 * DrmSession that only reports the exception it was built with. Listener calls do nothing, it has
 * no crypto config, it never asks for a secure decoder or for reuse, and it reports state 1.
 * NO_OP_MANAGER returns one for any format whose r field is set.
 */
package app.media.drm;

import java.util.UUID;

/**
 * An error DrmSession.
 */
public final class ErrorDrmSession implements DrmSession {

    public final DrmSession.DrmSessionException error;

    public ErrorDrmSession(DrmSessionException error) {
        this.error = error;
    }

    @Override
    public UUID getUuid() {
        return w6.f_2.a;
    }

    @Override
    public void addListener(DrmEventDispatch.DrmEventInfo li) {
    }

    @Override
    public void removeListener(DrmEventDispatch.DrmEventInfo li) {
    }

    @Override
    public boolean canKeepSessionToReuse() {
        return false;
    }

    @Override
    public c7.b_2 getCryptoConfig() {
        return null;
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public DrmSessionException getError() {
        return error;
    }

    @Override
    public int getState() {
        return 1;
    }
}
